/*
 * One formula of a product file: the key it defines (index, and index2 for the field of a supply)
 * and its tokens in reverse Polish order. Two formulas for the same key are equal, so a later one
 * replaces an earlier one in a set.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.List;

/**
 * Product formula.
 */
public class clsProductsCounterFormula
{
	private int m_nIndex = -1;
	private int m_nIndex2 = -1;
	private List<String> m_lstFormula = null;

	public int getIndex() { return m_nIndex; }
	public void setIndex(int nIndex) { m_nIndex = nIndex; }
	public int getIndex2() { return m_nIndex2; }
	public void setIndex2(int nIndex2) { m_nIndex2 = nIndex2; }
	public List<String> getFormula() { return m_lstFormula; }
	public void setFormula(List<String> lstFormula) { m_lstFormula = lstFormula; }

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof clsProductsCounterFormula)) return false;
		clsProductsCounterFormula o = (clsProductsCounterFormula) obj;
		return m_nIndex == o.m_nIndex && m_nIndex2 == o.m_nIndex2;
	}

	@Override
	public int hashCode()
	{
		return m_nIndex * 31 + m_nIndex2;
	}

	@Override
	public String toString()
	{
		return String.format("[%d.%d]%s", m_nIndex, m_nIndex2, m_lstFormula);
	}
}
