/*
 * Device search types, each with a numeric index; CSRC and DCA marshal as "1" and "2" in JAXB XML.
 */
package kmbt.DCA.Task.DeviceSearch;

import jakarta.xml.bind.annotation.XmlEnumValue;

/**
 * プロファイルあり機種を検索(プロファイルによる検索)の場合、EnDevSrchType.CSRCを設定<br/>
 * プロファイルなし機種を検索(クリップによる検索)の場合、EnDevSrchType.DCAを設定<br/>
 * 
 */
public enum EnDevSrchType
{
	None(0),
	
	/**プロファイルあり機種を検索
	 *  
	 */
	@XmlEnumValue("1") CSRC(1),
	
	/**プロファイルなし機種を検索
	 * 
	 */
	@XmlEnumValue("2") DCA(2);
	
	/**
	 * toString gives the constant's name here, so getName returns e.g. "CSRC"; the -1 default
	 * index is always replaced.
	 */
	EnDevSrchType(int index)
	{
		m_nIndex = index;
		m_sName = this.toString();
	}
	
	/**インデックス取得
	 * 
	 * @return
	 */
	public int getIndex()
	{
		return m_nIndex;
	}
	
	/**名前取得
	 * 
	 * @return
	 */
	public String getName()
	{
		return m_sName;
	}
	
	private int m_nIndex = -1;
	private String m_sName = "";
}
