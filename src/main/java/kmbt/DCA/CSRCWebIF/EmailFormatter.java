/*
 * Plain holder for an email's subject, body and list of attachment paths. EmailBodyCreator fills
 * in the subject and a one-entry list holding the zip path, and leaves the body null. The list is
 * stored and returned as the same object, so changes made through either side are seen by the
 * other.
 */
package kmbt.DCA.CSRCWebIF;

import java.util.ArrayList;

public class EmailFormatter {

    private String m_sSubject = null;
    private String m_sEmailBody = null;
    private ArrayList<String> m_arlstAttachments = null;

    public EmailFormatter() {
    }

    /**
     * getEmailSubject
     * @return m_sSubject
     */
    public String getEmailSubject() {
        return m_sSubject;
    }

    /**
     * setEmailSubject
     * @param sSubject 
     */
    public void setEmailSubject(String sSubject) {
        m_sSubject = sSubject;
    }

    /**
     * getEmailBody
     * @return m_sEmailBody 
     */
    public String getEmailBody() {
        return m_sEmailBody;
    }

    /**
     * setEmailBody
     * @param sEmailBody 
     */
    public void setEmailBody(String sEmailBody) {
        m_sEmailBody = sEmailBody;
    }

    /**
     * getAttachmentList
     * @return m_arlstAttachments 
     */
    public ArrayList<String> getAttachmentList() {
        return m_arlstAttachments;
    }

    /**
     * setAttachmentList
     * @param arlstAttachments 
     */
    public void setAttachmentList(ArrayList<String> arlstAttachments) {
        m_arlstAttachments = arlstAttachments;
    }

}
