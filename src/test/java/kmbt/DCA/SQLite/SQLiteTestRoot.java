/*
 * Test support for the SQLite manager tests: points the agent's settings root
 * (DCAUtility.DEF_LINUX_COMMON_ENV_PATH, read from the system property dca.linux.common.env.path)
 * at one fresh temporary folder per test JVM, so no test writes under /etc.
 */
package kmbt.DCA.SQLite;

import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;

import kmbt.DCA.Common.DCAUtility;

public final class SQLiteTestRoot
{
    public static final String PROPERTY = "dca.linux.common.env.path";

    private SQLiteTestRoot()
    {
    }

    /**
     * Sets the property to a new temporary folder (once per JVM, before DCAUtility is loaded) and
     * returns the product folder the managers build their paths under. Skips the calling test
     * when the root cannot be redirected, rather than touching /etc.
     */
    public static synchronized File productFolder() throws Exception
    {
        if (System.getProperty(PROPERTY) == null)
        {
            System.setProperty(PROPERTY, Files.createTempDirectory("dca-sqlite").toString());
        }
        assumeTrue("settings root not redirected", System.getProperty(PROPERTY).equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
        return new File(new DCAUtility().getDCAProgramFilesPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
    }
}
