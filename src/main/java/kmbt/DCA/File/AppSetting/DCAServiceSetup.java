/*
 * Serves as the DCAInfo root element of the DCA settings document, holding the file metadata
 * (FileInfo) and the setup body (the DCAServiceSetup element), in that order. copyFrom lets one
 * instance take over another's contents without replacing the object itself.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 * DCAの設定情報を管理するクラス
 * @note ルート要素はDCAInfo
 */
@XmlAccessorType(value=XmlAccessType.PROPERTY)
@XmlType(propOrder={"fileInfo","DCAServiceSetupInfo"})
@XmlRootElement(name="DCAInfo")
public class DCAServiceSetup
{
    // Both fields start as null, and no constructor fills them.
    private FileInfo m_objFileInfo;
    private DCAServiceSetupInfo m_objDCAServiceSetupInfo;

    /**
     * ファイルの情報を取得する
     * @return ファイルの情報
     */
    @XmlElement(name="FileInfo")
    public FileInfo getFileInfo(){return m_objFileInfo;}
    /**
     * ファイルの情報を設定する
     * @param objFileInfo ファイルの情報
     */
    public void setFileInfo(FileInfo objFileInfo){m_objFileInfo=objFileInfo;}
    /**
     * DCAの設定情報を取得する
     * @return DCAの設定情報
     */
    @XmlElement(name="DCAServiceSetup")
    public DCAServiceSetupInfo getDCAServiceSetupInfo(){return m_objDCAServiceSetupInfo;}
    /**
     * DCAの設定情報を設定する
     * @param objDCAServiceSetupInfo DCAの設定情報
     */
    public void setDCAServiceSetupInfo(DCAServiceSetupInfo objDCAServiceSetupInfo){m_objDCAServiceSetupInfo=objDCAServiceSetupInfo;}

    /**
     * 指定のクラスの中身をインスタンスにコピーする
     * @param objDCAServiceSetup 設定情報
     */
    public void copyFrom(DCAServiceSetup objDCAServiceSetup)
    {
        // Copies references, not contents: after copyFrom both instances share the same FileInfo
        // and DCAServiceSetupInfo objects, so a change made through one shows in the other.
        try{
            // A null source clears this instance instead of throwing, and the catch block also
            // leaves both fields null.
            if(objDCAServiceSetup==null){
                m_objFileInfo=null;
                m_objDCAServiceSetupInfo=null;
            }
            else{
                m_objFileInfo=objDCAServiceSetup.m_objFileInfo;
                m_objDCAServiceSetupInfo=objDCAServiceSetup.m_objDCAServiceSetupInfo;
            }
        }catch(Exception ex){
            m_objFileInfo=null;
            m_objDCAServiceSetupInfo=null;
        }
    }
}
