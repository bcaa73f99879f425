/*
 * Holds only the history retention term, which is bound to a SaveTerm element through its getter
 * and setter.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlElement;

public class CounterHistorySaveSetup 
{
    /**
     * Stays 0 when it is never set or when SaveTerm is absent.
     */
    private int m_nSaveTerm;
    /**
     * 履歴保持期間を取得する
     * @return 履歴保持期間
     */
    @XmlElement(name="SaveTerm")
    public int getSaveTerm(){return m_nSaveTerm;}

    /**
     * 履歴保持期間を設定する
     * @param nSaveTerm 履歴保持期間
     */
    public void setSaveTerm(int nSaveTerm){m_nSaveTerm=nSaveTerm;}
}
