/*
 * AppSetting.db: the fresh-install settings shipped in Settings/AppSetting.sql load into a fresh
 * AppSetting.db that the manager finds, and the manager's writes update, add and remove keys
 * there while leaving the others as shipped.
 */
package kmbt.DCA.SQLite.AppSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.Common.DCAUtility;

public class SQLite_AppSettingManagerTest
{
    /**
     * AppSetting.db under the redirected settings root, the same file the manager opens.
     */
    private static File m_objDB;

    @BeforeClass
    public static void redirectRoot() throws Exception
    {
        // One fresh settings root per test JVM (DCAUtility reads it from this property); never /etc.
        if (System.getProperty("dca.linux.common.env.path") == null)
        {
            System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("dca-sqlite").toString());
        }
        // DCAUtility reads the root once, so the class is skipped if another test already fixed a
        // different root.
        assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
        m_objDB = new File(new DCAUtility().getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH), "AppSetting.db");
    }

    private static Map<String, String> readTable() throws Exception
    {
        // KEY maps to VALUE for every row of APP_SETTING, read directly through JDBC so the
        // asserts do not depend on the manager's own reads.
        Map<String, String> mapRows = new HashMap<String, String>();
        try (Connection objConnect = DriverManager.getConnection("jdbc:sqlite:" + m_objDB.getPath());
             ResultSet objRows = objConnect.createStatement().executeQuery("SELECT KEY, VALUE FROM APP_SETTING"))
        {
            while (objRows.next())
            {
                mapRows.put(objRows.getString(1), objRows.getString(2));
            }
        }
        return mapRows;
    }

    @Test
    public void shippedSettingsLoadAndManagerWritesThem() throws Exception
    {
        SQLite_AppSettingManager objManager = new SQLite_AppSettingManager();
        // The database must not exist yet, which is why WebIFWrapperTest deletes an AppSetting.db
        // it created.
        assertFalse(objManager.isFileExist());

        // What the README has a fresh install do with sqlite3, here through JDBC.
        m_objDB.getParentFile().mkdirs();
        String sScript;
        try (InputStream objIn = getClass().getResourceAsStream("/Settings/AppSetting.sql"))
        {
            // Whole lines starting with "--" are removed before splitting, so a semicolon in a
            // comment cannot cut a statement; a "--" later in a line stays.
            sScript = new String(objIn.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
        }
        try (Connection objConnect = DriverManager.getConnection("jdbc:sqlite:" + m_objDB.getPath());
             Statement objStmt = objConnect.createStatement())
        {
            // Splits only where a semicolon ends a line, so a semicolon inside a line, such as in
            // a value, does not split the statement.
            for (String sStatement : sScript.split(";\\s*\\n"))
            {
                // Skips blank pieces, such as the text after the last semicolon or a piece that
                // held only comments.
                if (!sStatement.trim().isEmpty())
                {
                    objStmt.executeUpdate(sStatement);
                }
            }
        }
        assertTrue(objManager.isFileExist());
        // The shipped value of WEB_SERVICE_URL.
        assertEquals("http://127.0.0.1:8090/", readTable().get("WEB_SERVICE_URL"));

        HashMap<String, String> hmChanges = new HashMap<String, String>();
        hmChanges.put("COM_MODE", "3");
        hmChanges.put("DEV_SEARCH_MODE", "0");
        // COM_MODE and DEV_SEARCH_MODE are written by the manager, and the reads below expect both
        // values.
        assertTrue(objManager.setAppSettingData(hmChanges));
        assertTrue(objManager.removeUnnecessoryFieldsFromAppSetting(Arrays.asList("ETC_DISP_HIST_PAGE")));

        Map<String, String> mapRows = readTable();
        assertEquals("3", mapRows.get("COM_MODE"));
        assertEquals("0", mapRows.get("DEV_SEARCH_MODE"));
        assertFalse(mapRows.containsKey("ETC_DISP_HIST_PAGE"));
        // A key the manager never touched keeps its shipped value.
        assertEquals("127.0.0.1", mapRows.get("SMTP_SERVER_NAME"));
    }
}
