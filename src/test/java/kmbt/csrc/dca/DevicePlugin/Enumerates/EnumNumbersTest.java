/*
 * Numbers that travel from the device plugin to the agent must read back as the same constant in
 * the agent's mirror enums: vendor (by ordinal and by name), supported counter types and alert
 * minor types.
 */
package kmbt.csrc.dca.DevicePlugin.Enumerates;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kmbt.DCA.File.AppSetting.EnDCAAlertMinorType;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMinorAlertType;

public class EnumNumbersTest
{
	@Test
	public void pluginNumbersReadBackInTheAgent()
	{
		for (enumProductVendor en : enumProductVendor.values())
		{
			assertEquals(en.name(), EnProductVendor.valueOf(en.ordinal()).getName());
			assertEquals(en, enumProductVendor.valueOf(EnProductVendor.valueOf(en.ordinal()).getName()));
		}
		for (enumAvailableDataType en : enumAvailableDataType.values())
		{
			assertEquals(en.name(), EnCntrType.valueOf(en.getIndex()).getName());
		}
		for (EnDCAAlertMinorType en : EnDCAAlertMinorType.values())
		{
			assertEquals(en.getText(), enumMinorAlertType.valueOf(en.getIndex()).getText());
		}
		for (enumOIDDataType en : enumOIDDataType.values())
		{
			assertEquals(en.ordinal(), en.getIndex());
		}
	}
}
