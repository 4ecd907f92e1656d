package db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Database {
    static final String URL = "jdbc:h2:./data/telnovo;INIT=RUNSCRIPT FROM 'classpath:settings.sql'";

    public static void exicuteQury(String sql) {
        try (Connection con = DriverManager.getConnection(URL);
                Statement st = con.createStatement()) {
            st.execute(sql);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public static Object get(String sql) throws SQLException {
        try (Connection con = DriverManager.getConnection(URL);
                Statement st = con.createStatement();
                ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : "";
        }
    }
}
