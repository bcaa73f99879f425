/*
 * Holds the settings for checking whether devices still exist: how often to check, whether a
 * missing device is judged as not existing, and how long an error state is kept. They map to
 * Interval, DetermineNotExist and Term, in that order.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"devExistCheckInterval","determineDeviceNotExist","term"})
public class DeviceExistCheck
{
    // This is a primitive int with no unit or range fixed here, and it is 0 when Interval is
    // absent.
    private int m_nInterval;
    /**
     * 装置の存在確認を行う間隔を取得する
     * @return 装置の存在確認を行う間隔
     */
    @XmlElement(name="Interval")
    public int getDevExistCheckInterval(){return m_nInterval;}

    /**
     * 装置の存在確認を行う間隔を設定する
     * @param nInterval 装置の存在確認を行う間隔
     */
    public void setDevExistCheckInterval(int nInterval){m_nInterval=nInterval;}

    // This flag is boxed and converted by BooleanAdapter; it is null when DetermineNotExist is
    // absent, so check it before unboxing.
    private Boolean m_bIsDetermineDeviceNotExist;
    /**
     * 装置の存在確認機能を利用して装置が存在しない場合に装置が存在しない判定を行うかのステータスを取得する
     * @return 装置の存在確認機能を利用して装置が存在しない場合に装置が存在しない判定を行うかのステータス
     */
    @XmlJavaTypeAdapter(value=BooleanAdapter.class)
    @XmlElement(name="DetermineNotExist")
    public Boolean getDetermineDeviceNotExist(){return m_bIsDetermineDeviceNotExist;}

    /**
     * 装置の存在確認機能を利用して装置が存在しない場合に装置が存在しない判定を行うかのステータスを設定する
     * @param bIsDetermineDeviceNotExist 装置の存在確認機能を利用して装置が存在しない場合に装置が存在しない判定を行うかのステータス
     */
    public void setDetermineDeviceNotExist(Boolean bIsDetermineDeviceNotExist){m_bIsDetermineDeviceNotExist=bIsDetermineDeviceNotExist;}

    // This is also a primitive int that defaults to 0 and is not range-checked.
    private int m_nTerm;
    /**
     * エラーを検知した後エラー検知状態を保持する期間を取得する
     * @return エラーを検知した後エラー検知状態を保持する期間
     */
    @XmlElement(name="Term")
    public int getTerm(){return m_nTerm;}
    /**
     * エラーを検知した後エラー検知状態を保持する期間を設定する
     * @param nTerm エラーを検知した後エラー検知状態を保持する期間
     */
    public void setTerm(int nTerm){m_nTerm=nTerm;}

}
