/*
 * Holds an attachment password that starts from a fixed non-null default until
 * setAttachmentPassword replaces it.
 */
package kmbt.DCA.File.AppSetting;

public class EmailAttachmentSetting
{
	private String m_sAttachmentPassword = "<attachment-password>";

	public String getAttachmentPassword()
	{
		return m_sAttachmentPassword;
	}

	public void setAttachmentPassword(String sPassword)
	{
		m_sAttachmentPassword = sPassword;
	}
}
