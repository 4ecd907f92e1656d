package telnovo;

import db.Database;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.sql.SQLException;

import static org.junit.jupiter.api.Assertions.*;

class DatabaseUpdateTest {
    static final String QUERIES = "CREATE TABLE NOTES (N VARCHAR(5));INSERT INTO NOTES VALUES ('1');INSERT INTO NOTES VALUES ('10:30')";

    @BeforeEach
    void newProgramFolder() throws Exception {
        Fixtures.clean("data", "updates", "Data");
    }

    @Test
    void runQueriesAppliesAFileWhoseTokenMatchesAndRecordsItsVersion() throws Exception {
        assertEquals("0.1", Lib.getDatabaseCurrentUpdate());
        Fixtures.azeem("updates/2.2.azeem", "2.2", QUERIES);

        new DatabaseUpdate().runQueries("updates/2.2.azeem");

        assertEquals("2", Database.get("SELECT COUNT(*) FROM NOTES").toString());
        assertEquals("2.2", Lib.getDatabaseCurrentUpdate());
        assertFalse(new File("updates/2.2.azeem").exists());
    }

    @Test
    void runQueriesRunsNothingWhenTheTokenIsWrong() throws Exception {
        Fixtures.write("updates/2.2.azeem", "12345:2.2:" + QUERIES);

        new DatabaseUpdate().runQueries("updates/2.2.azeem");
        Fixtures.write("updates/2.3.azeem", "");
        new DatabaseUpdate().runQueries("updates/2.3.azeem");

        assertThrows(SQLException.class, () -> Database.get("SELECT COUNT(*) FROM NOTES"));
        assertEquals("0.1", Lib.getDatabaseCurrentUpdate());
    }

    @Test
    void executeQueriesAppliesTheWaitingQueriesFile() throws Exception {
        Fixtures.azeem("Data/queries.azeem", "2.3", QUERIES);
        assertTrue(new TelnoVo().dbUpdateExists());

        new TelnoVo().executeQueries("abms");

        assertEquals("2.3", Lib.getDatabaseCurrentUpdate());
        assertFalse(new TelnoVo().dbUpdateExists());
    }
}
