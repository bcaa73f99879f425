/*
 * Maps the communication-log saving settings to XML: whether to save, the output directory,
 * whether to delete expired logs, and the retention term. Each property is a getter/setter pair,
 * and propOrder fixes the element order as IsSaveCommLog, SaveDir, CommLogDel, SaveTerm.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

/**
 * 通信ログの保存設定に対応するクラス
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"saveCommLogStatus","saveDirectory","commLogDeleteStatus","saveTerm"})
public class CommLogSaveSetup{
    // This is a boxed Boolean, so a missing IsSaveCommLog element leaves null rather than false;
    // BooleanAdapter converts the element text to and from the value.
    private Boolean m_bSaveCommLog;
    /**
     * 通信ログの保存をするかのステータスを取得する
     * @return 通信ログの保存をするかのステータス
     */
    @XmlJavaTypeAdapter(value=BooleanAdapter.class)
    @XmlElement(name="IsSaveCommLog")
    public Boolean getSaveCommLogStatus(){return m_bSaveCommLog;}

    /**
     * 通信ログの保存をするかのステータスを設定する
     * @param bSaveCommLog 通信ログの保存をするかのステータス
     */
    public void setSaveCommLogStatus(Boolean bSaveCommLog){m_bSaveCommLog=bSaveCommLog;}
   
    // The directory is stored as given, and no existence or path check is done here.
    private String m_sSaveDirectory;
    /**
     * 通信ログの出力先ディレクトリを取得する
     * @return 通信ログの出力先ディレクトリ
     */
    @XmlElement(name="SaveDir")
    public String getSaveDirectory()
    {
        return m_sSaveDirectory;
    }

    /**
     * 通信ログの出力先ディレクトリを設定する
     * @param sSaveDirectory 通信ログの出力先ディレクトリ
     */
    public void setSaveDirectory(String sSaveDirectory)
    {
        m_sSaveDirectory = sSaveDirectory;
    }    

    // This flag is also boxed and passed through BooleanAdapter, so callers must handle null
    // before unboxing it.
    private Boolean m_bCommLogDelete;
    /**
     * 通信ログの保存期限が切れたログ削除をするかのステータスを取得する
     * @return 通信ログの保存期限が切れたログ削除をするかのステータス
     */
    @XmlJavaTypeAdapter(value=BooleanAdapter.class)
    @XmlElement(name="CommLogDel")
    public Boolean getCommLogDeleteStatus(){return m_bCommLogDelete;}

    /**
     * 通信ログの保存期限が切れたログ削除をするかのステータスを設定する
     * @param bCommLogDelete 通信ログの保存期限が切れたログ削除をするかのステータス
     */
    public void setCommLogDeleteStatus(Boolean bCommLogDelete){m_bCommLogDelete=bCommLogDelete;}
    
    // This is a primitive int, so it is 0 when SaveTerm is absent, and no range check keeps
    // negative values out.
    private int m_nSaveTerm;    // 通信ログの保存期間
    /**
     * 通信ログの保存期間を取得する
     * @return 通信ログの保存期間
     */
    @XmlElement(name="SaveTerm")
    public int getSaveTerm(){return m_nSaveTerm;}

    /**
     * 通信ログの保存期間を設定する
     * @param nSaveTerm 通信ログの保存期間
     */
    public void setSaveTerm(int nSaveTerm){m_nSaveTerm=nSaveTerm;}
}
