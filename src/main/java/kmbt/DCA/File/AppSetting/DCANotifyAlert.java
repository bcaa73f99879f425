/*
 * Keeps the list of alert minor types that the DCA should notify, bound as MinorType items inside
 * a NotifyMinorType wrapper. A new instance starts with a fixed default list, which XML data or
 * setNotifyMinorType can then change.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DCAで通知するアラート情報を記憶しておくクラス
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
public class DCANotifyAlert
{
    /**
     * This is the default set of 24 minor types, Unknown included. It is static and shared, so it
     * is only ever copied and never handed out.
     */
    private static final EnDCAAlertMinorType[] m_aryDefaultNotifyMinorType=
        new EnDCAAlertMinorType[]{
        EnDCAAlertMinorType.ADF_Jam,
        EnDCAAlertMinorType.Counter_Limit_Over,
        EnDCAAlertMinorType.Device_Error,
        EnDCAAlertMinorType.Device_Warning,
        EnDCAAlertMinorType.IU_Dead,
        EnDCAAlertMinorType.Life_Limit,
        EnDCAAlertMinorType.Maintenance_Required,
        EnDCAAlertMinorType.Missing,
        EnDCAAlertMinorType.Near_Life_Limit,
        EnDCAAlertMinorType.Operation_Error,
        EnDCAAlertMinorType.Operation_Warning,
        EnDCAAlertMinorType.Paper_Jam,
        EnDCAAlertMinorType.Parts_Missing,
        EnDCAAlertMinorType.Service_Call,
        EnDCAAlertMinorType.Set_Up_Warning,
        EnDCAAlertMinorType.Staple_Jam,
        EnDCAAlertMinorType.Toner_Dead,
        EnDCAAlertMinorType.Toner_Empty,
        EnDCAAlertMinorType.Toner_Near_Empty,
        EnDCAAlertMinorType.Waste_Toner_Full,
        EnDCAAlertMinorType.Waste_Toner_Near_Full,
        EnDCAAlertMinorType.Security,
        EnDCAAlertMinorType.Auth,
        EnDCAAlertMinorType.Unknown
    };

    /**
     * Field access is used, so JAXB reads and writes this list directly, and each entry is written
     * as one MinorType element inside NotifyMinorType.
     */
    @XmlElementWrapper(name="NotifyMinorType")
    @XmlElement(name="MinorType")
    private List<EnDCAAlertMinorType> m_lstNotifyMinorType;

    public DCANotifyAlert()
    {
        // Copying into a new ArrayList gives each instance its own growable list; Arrays.asList
        // alone would be fixed-size and backed by the shared static array.
        m_lstNotifyMinorType=new ArrayList<EnDCAAlertMinorType>(Arrays.asList(m_aryDefaultNotifyMinorType));
    }

    /**
     * 管理するアラートリストを取得する
     * @return 管理するアラートリスト
     */
    public List<EnDCAAlertMinorType> getNotifyMinorType(){return m_lstNotifyMinorType;}
    /**
     * 管理するアラートリストを設定する
     * @param lstNoifyMinorType 管理するアラートリスト
     */
    public void setNotifyMinorType(List<EnDCAAlertMinorType> lstNoifyMinorType){m_lstNotifyMinorType=lstNoifyMinorType;}
}
