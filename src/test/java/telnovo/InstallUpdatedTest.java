package telnovo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class InstallUpdatedTest {
    @BeforeEach
    void programAtVersion21() throws Exception {
        Fixtures.clean("data", "updates", "Data", "app.txt", "lib", "2.2.txt", "2.3.txt", "2.4.txt");
        assertEquals("2.1", Lib.getSoftwareCurrentUpdate());
    }

    @Test
    void startInstallationCopiesTheVersionFolderIntoTheProgram() throws Exception {
        Fixtures.write("updates/2.2/app.txt", "app 2.2");
        Fixtures.write("updates/2.2/lib/part.txt", "part 2.2");
        assertTrue(new TelnoVo().exists());

        new InstallUpdated().startInstallation();

        assertEquals("app 2.2", Files.readString(Path.of("app.txt")));
        assertEquals("part 2.2", Files.readString(Path.of("lib/part.txt")));
        assertEquals("2.2", Lib.getSoftwareCurrentUpdate());
        assertFalse(new TelnoVo().exists());
        assertFalse(new File("updates").exists());
    }

    @Test
    void startInstallationInstallsEveryVersionFolderInOrder() throws Exception {
        for (String version : new String[]{"2.2", "2.3", "2.4"}) {
            Fixtures.write("updates/" + version + "/app.txt", "app " + version);
            Fixtures.write("updates/" + version + "/" + version + ".txt", version);
        }
        Fixtures.write("updates/2.0.azeem", "1:2.0:");

        new InstallUpdated().startInstallation();

        assertEquals("app 2.4", Files.readString(Path.of("app.txt")));
        assertTrue(new File("2.2.txt").exists() && new File("2.3.txt").exists() && new File("2.4.txt").exists());
        assertEquals("2.4", Lib.getSoftwareCurrentUpdate());
    }

    @Test
    void startInstallationUnpacksAZipLeftInUpdates() throws Exception {
        new File("updates").mkdir();
        Fixtures.zip("updates/2.3.zip", "app.txt", "app 2.3", "lib/part.txt", "part 2.3");

        new InstallUpdated().startInstallation();

        assertEquals("app 2.3", Files.readString(Path.of("app.txt")));
        assertEquals("part 2.3", Files.readString(Path.of("lib/part.txt")));
        assertEquals("2.3", Lib.getSoftwareCurrentUpdate());
        assertFalse(new File("updates").exists());
    }
}
