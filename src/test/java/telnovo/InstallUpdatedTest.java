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
        Fixtures.clean("data", "updates", "Data", "app.txt", "lib");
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
