package quettainstitute;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class QI_File {
    public String getFileText(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException ex) {
            return "";
        }
    }

    public void saveTxt(String path, String text) {
        File f = new File(path).getAbsoluteFile();
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), text.getBytes());
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
