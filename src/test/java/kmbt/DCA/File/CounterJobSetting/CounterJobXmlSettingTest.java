/*
 * Tests the counter job settings file: a job written by CounterJobXmlSetting is read back by it,
 * the file validates against CounterJob.xsd, and a file that breaks the schema is refused.
 */
package kmbt.DCA.File.CounterJobSetting;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CounterJobXmlSettingTest {

    @Rule
    public TemporaryFolder m_objTmp = new TemporaryFolder();

    @Test
    public void jobWrittenIsReadBackAndFileMatchesSchema() throws Exception {
        // The test does not create the CounterJob folder; addJob must write into it.
        File objFile = new File(m_objTmp.getRoot(), "CounterJob/CounterJob.xml");
        CounterJobXmlSetting objSetting = new CounterJobXmlSetting(objFile.getPath());
        // 37,800,000 ms, which is 10:30 at UTC. The assert formats it with SimpleDateFormat in the
        // default time zone and compares that with getFormattedTime, so the zone offset should not
        // matter.
        Date dtTime = new Date(((10 * 60) + 30) * 60 * 1000L);

        // Arguments: ID, job type, periodic, device target "DEV1", weekly on Monday and Friday,
        // run time, the current date and false.
        assertTrue(String.valueOf(objSetting.getErrorInfo()),
                objSetting.addJob("JOB1", EnCntrJobType.DCA, EnCntrJobPeriodicType.Periodic, EnCntrJobDevType.Dev, "DEV1",
                        EnCntrJobScheduleType.Weekly, null, Arrays.asList(EnCntrJobScheduleDay.Monday, EnCntrJobScheduleDay.Friday),
                        dtTime, new Date(), false));

        // validate throws SAXException if the written file breaks CounterJob.xsd, which fails the
        // test.
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                .newSchema(getClass().getClassLoader().getResource("kmbt/DCA/Xsd/CounterJob.xsd"))
                .newValidator().validate(new StreamSource(objFile));

        // A new instance reads the file from disk, so nothing the first instance kept in memory
        // can satisfy the asserts.
        List<CounterJobSetupInfo> lstJob = new CounterJobXmlSetting(objFile.getPath()).getJobList();
        assertNotNull(lstJob);
        assertEquals(1, lstJob.size());
        CounterJobSetupInfo objJob = lstJob.get(0);
        assertEquals("JOB1", objJob.getJobID());
        assertEquals(EnCntrJobPeriodicType.Periodic, objJob.getPeriodicType());
        assertEquals(EnCntrJobDevType.Dev, objJob.getDeviceType());
        assertEquals("DEV1", objJob.getDeviceID());
        assertEquals(EnCntrJobScheduleType.Weekly, objJob.getJobSchedule());
        assertEquals(Arrays.asList(EnCntrJobScheduleDay.Monday, EnCntrJobScheduleDay.Friday), objJob.getWeek());
        assertEquals(new java.text.SimpleDateFormat("HH:mm").format(dtTime), objJob.getFormattedTime());
    }

    @Test
    public void fileBreakingSchemaIsRefused() throws Exception {
        File objFile = m_objTmp.newFile("CounterJob.xml");
        // Nested CounterJobSetup elements with JobType 7 and no other job fields, which the schema
        // rejects.
        Files.write(objFile.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><CounterJobSetup><CounterJobSetup>"
                + "<JobID>J</JobID><JobType>7</JobType></CounterJobSetup></CounterJobSetup>").getBytes(StandardCharsets.UTF_8));
        CounterJobXmlSetting objSetting = new CounterJobXmlSetting(objFile.getPath());

        // A refused file gives a null list, not an empty one, and leaves the reason in
        // getErrorInfo().
        assertNull(objSetting.getJobList());
        assertNotNull(objSetting.getErrorInfo());
    }
}
