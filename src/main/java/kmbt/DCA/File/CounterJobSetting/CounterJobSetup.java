/*
 * JAXB root object for the counter-job settings document: a FileInfo header followed by a list of
 * CounterJobSetupInfo entries, bound through its getters and setters. A new instance starts with
 * the header filled in and an empty list, so marshalling it right away writes the header and no
 * entries.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.File.FileInfo;

/**
 * PROPERTY access binds the getter and setter pairs, not the private fields. propOrder names those
 * properties, so FileInfo is always written before the entries.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement(name = "CounterJobSetup")
@XmlType(propOrder = {"fileInfo" , "counterJobSetupInfo"})
public class CounterJobSetup
{
    private FileInfo m_objFileInfo = null;
    private List<CounterJobSetupInfo> m_lstCounterJobSetupInfo;

    @XmlElement(name = "FileInfo")
    public FileInfo getFileInfo() {
        return m_objFileInfo;
    }

    public void setFileInfo(FileInfo objFileInfo) {
        this.m_objFileInfo = objFileInfo;
    }

    // Each list entry is written as its own element named CounterJobSetup, the same name the root
    // element has.
    @XmlElement(name = "CounterJobSetup")
    public List<CounterJobSetupInfo> getCounterJobSetupInfo()
    {
        return m_lstCounterJobSetupInfo;
    }

    public void setCounterJobSetupInfo(List<CounterJobSetupInfo> lstCounterJobSetupInfo)
    {
        this.m_lstCounterJobSetupInfo = lstCounterJobSetupInfo;
    }

    public CounterJobSetup()
    {
        m_objFileInfo = new FileInfo();
        // The default header is the fixed file ID string with version 1.
        m_objFileInfo.setFileID("CSRC DCA Counter Job Setup");
        m_objFileInfo.setFileVersion((short) 1);

        m_lstCounterJobSetupInfo = new ArrayList<>();
    }

    // Takes the other object's list and FileInfo by reference, so later changes through either
    // object show in both. A null argument sets both fields to null.
    public void copyFrom(CounterJobSetup objCounterJobSetup)
    {
        try
        {
            if (objCounterJobSetup == null)
            {
                m_lstCounterJobSetupInfo = null;
                m_objFileInfo = null;
            }
            else
            {
                this.m_lstCounterJobSetupInfo = objCounterJobSetup.m_lstCounterJobSetupInfo;
                this.m_objFileInfo = objCounterJobSetup.m_objFileInfo;
            }
        }
        catch (Exception ex)
        {
            m_lstCounterJobSetupInfo = null;
            m_objFileInfo = null;
        }
    }
}
