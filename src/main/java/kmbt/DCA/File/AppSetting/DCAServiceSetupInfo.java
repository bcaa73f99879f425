/*
 * Holds the body of the settings document: the basic setup, the counter setup and the DCA-specific
 * inner setup, bound as BasicSetup, CounterSetup and InnerSetup, in that order.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * DCAの設定情報を管理するクラス
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"basicSetup","counterSetup","innerSetup"})
public class DCAServiceSetupInfo
{
    // Stays null unless it is set or present in the XML, so callers must null-check it; the same
    // holds for m_objInnerSetup.
    private BasicSetup m_objBasicSetup;
    private CounterSetup m_objCounterSetup;
    private InnerSetup m_objInnerSetup;

    // Only the counter setup is created here, so getCounterSetup returns non-null even when
    // CounterSetup is absent, and its alert list starts with DCANotifyAlert's defaults. A call to
    // setCounterSetup with null can still clear it.
    public DCAServiceSetupInfo()
    {
        m_objCounterSetup=new CounterSetup();
    }
    
    /**
     * 基本的な設定情報を取得する
     * @return 基本的な設定情報
     */
    @XmlElement(name="BasicSetup")
    public BasicSetup getBasicSetup(){return m_objBasicSetup;}
    /**
     * 基本的な設定情報を設定する
     * @param objBasicSetup 基本的な設定情報
     */
    public void setBasicSetup(BasicSetup objBasicSetup){m_objBasicSetup=objBasicSetup;}

    /**
     * カウンタ情報の取得に関しての設定情報を取得する
     * @return カウンタ情報の取得に関しての設定情報
     */
    @XmlElement(name="CounterSetup")
    public CounterSetup getCounterSetup(){return m_objCounterSetup;}
    /**
     * カウンタ情報の取得に関しての設定情報を設定する
     * @param objCounterSetup カウンタ情報の取得に関しての設定情報
     */
    public void setCounterSetup(CounterSetup objCounterSetup){m_objCounterSetup=objCounterSetup;}

    /**
     * DCA独自の設定情報を取得する
     * @return DCA独自の設定情報
     */
    @XmlElement(name="InnerSetup")
    public InnerSetup getInnerSetup(){return m_objInnerSetup;}
    /**
     * DCA独自の設定情報を設定する
     * @param objInnerSetup DCA独自の設定情報
     */
    public void setInnerSetup(InnerSetup objInnerSetup){m_objInnerSetup=objInnerSetup;}

}
