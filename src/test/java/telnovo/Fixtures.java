package telnovo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Fixtures {
    static void clean(String... dirs) throws IOException {
        for (String dir : dirs)
            if (new File(dir).exists())
                try (Stream<Path> paths = Files.walk(Path.of(dir))) {
                    paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                }
    }

    static void azeem(String path, String version, String queries) throws IOException {
        write(path, new DatabaseUpdate().generateToken(queries) + ":" + version + ":" + queries);
    }

    static void write(String path, String text) throws IOException {
        new File(path).getParentFile().mkdirs();
        Files.writeString(Path.of(path), text);
    }

    static void zip(String path, String... namesAndTexts) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(path))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes());
            }
        }
    }
}
