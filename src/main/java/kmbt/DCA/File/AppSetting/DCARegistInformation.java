/*
 * Groups the FTP server entry (CenterID) and the DCA's own identity (DCAID) that are needed to
 * register for counter data, bound as CenterID then DCAID.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * DCA動作に必要なカウンタ情報を取得するのに必要な登録情報をまとめたもの
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"centerID","DCAID"})
public class DCARegistInformation{
    // No constructor creates these, so both are null until they are set or read from XML, and
    // callers must null-check them before reading IDs.
    private CenterID m_objCenterID;
    private DCAID m_objDCAID;

    /**
     * FTPサーバ情報を取得する
     * @return FTPサーバ情報
     */
    @XmlElement(name="CenterID")
    public CenterID getCenterID(){return m_objCenterID;}

    /**
     * FTPサーバ情報を設定する
     * @param objCenterID FTPサーバ情報
     */
    public void setCenterID(CenterID objCenterID){m_objCenterID=objCenterID;}

    /**
     * DCAの登録情報を取得する
     * @return DCAの登録情報
     */
    @XmlElement(name="DCAID")
    public DCAID getDCAID(){return m_objDCAID;}

    /**
     * DCAの登録情報を設定する
     * @param objDCAID DCAの登録情報
     */
    public void setDCAID(DCAID objDCAID){m_objDCAID=objDCAID;}
}
