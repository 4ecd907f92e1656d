package telnovo;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import stubs.UpdateServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class TelnoVoTest {
    static HttpServer server;

    @BeforeAll
    static void startUpdateHost() throws Exception {
        new File("served").mkdir();
        server = UpdateServer.start(new File("served"));
    }

    @AfterAll
    static void stopUpdateHost() {
        server.stop(0);
    }

    @BeforeEach
    void newProgramFolder() throws Exception {
        Fixtures.clean("data", "updates", "Data", "served");
        new File("served").mkdir();
    }

    @Test
    void autoUpdateFetchesAndAppliesOnlyNewerUpdates() throws Exception {
        Fixtures.zip("served/2.2.zip", "app.txt", "app 2.2", "lib/part.txt", "part 2.2");
        Fixtures.zip("served/1.0.zip", "app.txt", "app 1.0");
        Fixtures.azeem("served/2.2.azeem", "2.2", DatabaseUpdateTest.QUERIES);

        TelnoVo.main(new String[0]);

        assertEquals("app 2.2", Files.readString(Path.of("updates/2.2/app.txt")));
        assertEquals("part 2.2", Files.readString(Path.of("updates/2.2/lib/part.txt")));
        assertArrayEquals(new String[]{"2.2"}, new File("updates").list());
        assertEquals("2.2", Lib.getDatabaseCurrentUpdate());
    }

    @Test
    void checkIfAnyUpdateOnServerAvialableComparesWithTheCurrentVersions() throws Exception {
        Fixtures.zip("served/1.0.zip", "app.txt", "app 1.0");
        Fixtures.zip("served/2.1.zip", "app.txt", "app 2.1");
        Fixtures.azeem("served/0.1.azeem", "0.1", DatabaseUpdateTest.QUERIES);
        assertFalse(TelnoVo.checkIfAnyUpdateOnServerAvialable());

        Fixtures.azeem("served/0.2.azeem", "0.2", DatabaseUpdateTest.QUERIES);
        assertTrue(TelnoVo.checkIfAnyUpdateOnServerAvialable());
    }

    @Test
    void downloadFileSavesTheServedBytes() throws Exception {
        Fixtures.write("served/notes.txt", "some notes");

        Lib.downloadFile("http://www.update-host-one.example/update/?path=notes.txt&software=abms", "notes.out");

        assertEquals("notes.txtsome notes", Files.readString(Path.of("notes.out")));

        Lib.downloadFileFromWeb("http://www.update-host-one.example/update/?path=notes.txt&software=abms", "notes.web");
        assertEquals("some notes", Files.readString(Path.of("notes.web")));
    }
}
