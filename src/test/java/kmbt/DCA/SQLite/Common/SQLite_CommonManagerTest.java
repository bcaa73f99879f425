/*
 * Common.db: counter jobs added on a fresh settings folder read back from the job list, and a
 * cancelled job leaves it.
 */
package kmbt.DCA.SQLite.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;

/**
 * Each test builds its own manager over Common.db under the settings root, which is created once
 * for the whole JVM, so job IDs must not clash with other tests that run in the same JVM.
 */
public class SQLite_CommonManagerTest
{
    @BeforeClass
    public static void redirectRoot() throws Exception
    {
        // One fresh settings root per test JVM (DCAUtility reads it from this property); never /etc.
        if (System.getProperty("dca.linux.common.env.path") == null)
        {
            System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("dca-sqlite").toString());
        }
        // The constant is compared with the property rather than taken on faith: when they differ,
        // assumeTrue marks every test of the class as skipped instead of letting the manager write
        // to another folder.
        assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
    }

    /**
     * Linear search by job ID that returns null when nothing matches; the final check after
     * cancelling relies on that null.
     */
    private static CounterJobSetupInfo findJob(List<CounterJobSetupInfo> lstJobs, String sJobID)
    {
        for (CounterJobSetupInfo objJob : lstJobs)
        {
            if (sJobID.equals(objJob.getJobID()))
            {
                return objJob;
            }
        }
        return null;
    }

    @Test
    public void quickJobReadsBackUntilCancelled() throws Exception
    {
        SQLite_CommonManager objManager = new SQLite_CommonManager();
        assertTrue(objManager.addQuickJob("JOB-1", EnCntrJobType.CSRC, EnCntrJobPeriodicType.Quick, EnCntrJobDevType.AllDev));

        // If the job were missing, findJob gives null and the next line fails with a
        // NullPointerException, not an assertion message.
        CounterJobSetupInfo objJob = findJob(objManager.getJobList(), "JOB-1");
        assertEquals(EnCntrJobType.CSRC, objJob.getJobType());
        assertEquals(EnCntrJobPeriodicType.Quick, objJob.getPeriodicType());
        assertEquals(EnCntrJobDevType.AllDev, objJob.getDeviceType());

        // The second argument is passed as false. The test requires only that the ID is gone from
        // a freshly read job list afterwards.
        assertTrue(objManager.cancelJob("JOB-1", false));
        assertEquals(null, findJob(objManager.getJobList(), "JOB-1"));
    }
}
