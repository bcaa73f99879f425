/*
 * Holds the DCA's operating mode and the route it uses to obtain data, bound as the OpeMode and
 * ComType elements, in that order.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * OperateModeに対応する情報を管理するクラス
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"operateMode","DCAComType"})
public class DCAOperateMode{
    // Both are enum references that stay null when their element is missing, so callers must check
    // them before switching on them.
    private EnOperateMode m_enOperateMode;
    // Its element name ComType differs from the property name DCAComType that propOrder uses.
    private EnDCAComType m_enDCAComType;

    /**
     * DCAの動作モードを取得する
     * @return DCAの動作モード
     */
    @XmlElement(name="OpeMode")
    public EnOperateMode getOperateMode(){return m_enOperateMode;}

    /**
     * DCAの動作モードを設定する
     * @param enOperateMode DCAの動作モード
     */
    public void setOperateMode(EnOperateMode enOperateMode){m_enOperateMode=enOperateMode;}

    /**
     * DCAが取得する情報の取得ルートを取得する
     * @return DCAの取得ルート
     */
    @XmlElement(name="ComType")
    public EnDCAComType getDCAComType(){return m_enDCAComType;}

    /**
     * DCAが取得する情報の取得ルートを設定する
     * @param enComType DCAの取得ルート
     */
    public void setDCAComType(EnDCAComType enComType){m_enDCAComType=enComType;}

}
