/*
 * Holds one record of counter values, one Long per paper type or size, plus a device identifier,
 * an ERP identifier and two timestamps, and binds them all to XML through JAXB. The counters are
 * public fields that JAXB binds directly, each one converted by LongAdapter. The identifier and
 * the timestamps are reached only through getter and setter pairs. On output those accessors turn
 * null into an empty string, and on input they turn timestamp text back into Date values. Both
 * timestamp directions share one SimpleDateFormat with the pattern yyyy/MM/dd HH:mm:ss, and it is
 * set to UTC before each use. A new object starts with every counter at -1, DEVICE_ID empty, and
 * the ERP identifier and both dates null.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kmbt.DCA.File.XmlAdapters.LongAdapter;

@XmlType(propOrder = { "deviceID", "ERPID", "formattedDCADateTime", "formattedDeviceDateTime", "other", "normalPaper",
		"Unknown","banner", "recycledpaper1", "recycledpaper2", "finePaper1", "finePaper2", "postCard", "envelope",
		"ohp", "ohp2", "labelPaper", "tracePaper", "basePaper1", "basePaper2", "coatedPaper1", "coatedPaper2",
		"bookPaper", "roughPaper", "blankInsertSheet", "userDefined1", "userDefined2", "userDefined3", "userDefined4",
		"userDefined5", "userDefined6", "userDefined7", "userDefined8", "glossy", "heavyGlossy", "highGloss",
		"Custom1", "Custom2", "Custom3", "Custom4", "Custom5", "Custom6", "Custom7", "Custom8", "Custom9", "Custom10",
		"Custom11", "Custom12", "Custom13", "Custom14", "Custom15", "Custom16", "Custom17", "Custom18", "Custom19",
		"Custom20", "tabPaper", "letterHead", "formatedPaper", "specialPaper1", "specialPaper2", "printedPaper1",
		"printedPaper2", "exclusive1", "exclusive2", "exclusive3", "exclusive4", "exclusive5", "exclusive6",
		"exclusive7", "exclusive8", "exclusive9", "exclusive10", "exclusive11", "exclusive12", "exclusive13",
		"thinPaper1", "thinPaper2", "thinPaper3", "thinPaper4", "thinPaper5", "thickPaper1", "thickPaper2",
		"thickPaper3", "thickPaper4", "thickPaper5", "expandedThickPaper1", "expandedThickPaper2", "expandedThickPaper3",
		"expandedThickPaper4", "expandedThickPaper5", "expandedThickPaper6", "userCustom1", "userCustom2", "userCustom3",
		"userCustom4", "userCustom5", "a3", "a4", "a5", "a6", "b4", "b5", "b6", "isoB4", "isoB5", "isoB6", "c5",
		"metric220x330", "na13x19", "na12x18", "na11x17", "na11x15", "na11x14", "na10x14", "na8_1_2x14", "na8_1_2x13_1_2",
		"na8_1_2x13", "na8_1_2x11", "na8_1_4x13", "na8_1_8x13_1_4", "na8x13", "na8x10_1_2", "na8x10", "na7_1_4x10_1_2",
		"na5_1_2x8_1_2", "na12_1_4x18", "LetterPlus", "kai8k", "kai16k", "kai8", "kai16", "kai32", "kai8P", "kai16P",
		"kai32P", "ra0", "ra1", "ra2", "ra3", "ra4", "sra0", "sra1", "sra2", "sra3", "sra4", "choukei3", "choukei4",
		"kakukei2", "kakukei20", "kakukei3", "youkei1", "youkei2", "youkei4", "youkei6", "kakukei1", "youkei3", "dl",
		"envMonarch", "envCom10", "envPersonal", "na9x11", "japaneseDoublePostCard", "japanesePostCard", "postCard4x6",
		"postCard3x5", "na2_1_4x3_1_4", "lSize", "eSize", "dscSize", "metric13x18", "metric10x15", "metric9x13",
		"colorPaper", "normalPaperSecondSide", "userDefined1SecondSide", "userDefined2SecondSide", "userDefined3SecondSide",
		"userDefined4SecondSide", "userDefined5SecondSide", "userDefined6SecondSide", "Custom1_4231", "Custom2_4232",
		"Custom3_4233", "Custom4_4234", "Custom5_4235", "Custom6_4236", "Custom7_4237", "Custom8_4238", "Custom9_4239",
		"Custom10_4240", "Custom11_4241", "Custom12_4242", "Custom13_4243", "Custom14_4244", "Custom15_4245",
		"Custom16_4246", "Custom17_4247", "Custom18_4248", "Custom19_4249", "Custom20_4250",
		"thickPaper1SecondSide", "thickPaper2SecondSide", "thickPaper3SecondSide", "thickPaper4SecondSide",
		"expandedThickPaper1SecondSide", "a3Wide", "a4Wide", "a5Wide", "b4Wide", "b5Wide", "na11x17Wide", "na8_1_2x14Wide",
		"na8_1_2x11Wide", "na5_1_2x8_1_2Wide", "a3Index", "a4Index", "b4Index", "b5Index", "na8_1_2x14Index",
		"na8_1_2x11Index" })

public class SC {
	// Private, so JAXB reaches it only through getDeviceID and setDeviceID. It starts as an empty
	// string, so the DEVICE_ID element is written even when no ID was ever set.
	private String DEVICE_ID;
	// Being public, this field would otherwise be bound as a second property next to the ERPID
	// accessor pair, so it is excluded here. Its XML value goes through getERPID and setERPID,
	// while Java code can read and write the field directly.
	@XmlTransient
	public String ERP_ID;
	// Never bound as a Date. JAXB writes and reads it only as text, through
	// getFormattedDCADateTime and setFormattedDCADateTime, which convert with the shared UTC
	// formatter.
	@XmlTransient
	public Date DCA_DATETIME;
	// Excluded for the same reason as DCA_DATETIME; its text form goes through
	// getFormattedDeviceDateTime and setFormattedDeviceDateTime.
	@XmlTransient
	public Date DEVICE_DATETIME;
	// Each counter from here to na8_1_2x11Index is a public Long, bound directly as an element
	// named exactly like the field and converted by LongAdapter. A new counter needs this
	// annotation, a -1 start in the constructor and an entry in propOrder.
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long other;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long normalPaper;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Unknown;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long banner;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long recycledpaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long recycledpaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long finePaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long finePaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long postCard;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long envelope;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long ohp;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long ohp2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long labelPaper;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long tracePaper;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long basePaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long basePaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long coatedPaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long coatedPaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long bookPaper;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long roughPaper;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long blankInsertSheet;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined7;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined8;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long glossy;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long heavyGlossy;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long highGloss;
	// Custom1 through Custom20 are separate properties from Custom1_4231 through Custom20_4250
	// further down. Each name maps to its own element, and nothing in this class links the two
	// sets.
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom7;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom8;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom9;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom10;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom11;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom12;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom13;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom14;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom15;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom16;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom17;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom18;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom19;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom20;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long tabPaper;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long letterHead;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long formatedPaper;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long specialPaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long specialPaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long printedPaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long printedPaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive7;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive8;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive9;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive10;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive11;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive12;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long exclusive13;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thinPaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thinPaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thinPaper3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thinPaper4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thinPaper5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long expandedThickPaper1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long expandedThickPaper2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long expandedThickPaper3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long expandedThickPaper4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long expandedThickPaper5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long expandedThickPaper6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userCustom1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userCustom2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userCustom3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userCustom4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userCustom5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long b4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long b5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long b6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long isoB4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long isoB5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long isoB6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long c5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long metric220x330;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na13x19;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na12x18;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na11x17;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na11x15;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na11x14;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na10x14;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x14;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x13_1_2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x13;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x11;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_4x13;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_8x13_1_4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8x13;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8x10_1_2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8x10;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na7_1_4x10_1_2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na5_1_2x8_1_2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na12_1_4x18;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long LetterPlus;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai8k;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai16k;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai8;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai16;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai32;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai8P;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai16P;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kai32P;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long ra0;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long ra1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long ra2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long ra3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long ra4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long sra0;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long sra1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long sra2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long sra3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long sra4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long choukei3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long choukei4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kakukei2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kakukei20;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kakukei3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long youkei1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long youkei2;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long youkei4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long youkei6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long kakukei1;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long youkei3;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long dl;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long envMonarch;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long envCom10;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long envPersonal;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na9x11;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long japaneseDoublePostCard;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long japanesePostCard;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long postCard4x6;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long postCard3x5;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na2_1_4x3_1_4;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long lSize;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long eSize;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long dscSize;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long metric13x18;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long metric10x15;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long metric9x13;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long colorPaper;
	// The SecondSide counters are elements of their own, apart from the counters with the same
	// paper names above. No code in this class adds or copies between them.
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long normalPaperSecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined1SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined2SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined3SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined4SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined5SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long userDefined6SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom1_4231;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom2_4232;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom3_4233;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom4_4234;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom5_4235;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom6_4236;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom7_4237;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom8_4238;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom9_4239;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom10_4240;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom11_4241;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom12_4242;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom13_4243;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom14_4244;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom15_4245;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom16_4246;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom17_4247;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom18_4248;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom19_4249;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long Custom20_4250;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper1SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper2SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper3SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long thickPaper4SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long expandedThickPaper1SecondSide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a3Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a4Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a5Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long b4Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long b5Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na11x17Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x14Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x11Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na5_1_2x8_1_2Wide;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a3Index;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long a4Index;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long b4Index;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long b5Index;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x14Index;
	@XmlJavaTypeAdapter(value=LongAdapter.class)
	public Long na8_1_2x11Index;
	
	// Mutable state shared by both conversion methods. Each method sets the zone to UTC before
	// use, so timestamp text is always read and written as UTC whatever the JVM default zone is.
	// Without that call, a SimpleDateFormat uses the default zone it was created with.
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	// Copy of the DCA_DATETIME text, overwritten by every call to that property's getter or
	// setter.
	private String m_sDCA_DATETIME;
	// Copy of the DEVICE_DATETIME text, overwritten by every call to that property's getter or
	// setter.
	private String m_sDEVICE_DATETIME;
	// Copy of the ERP identifier, overwritten by every call to getERPID or setERPID.
	private String m_sERPID;
	
	// Gives every field a starting value. When reading XML, JAXB builds the object through this
	// no-argument constructor and then fills in only the elements that are present. Any counter
	// whose element is absent therefore keeps -1, and absent timestamps stay null.
	public SC() {
		DEVICE_ID = "";
		// Starts null, yet getERPID still returns an empty string for it, so the ERP_ID element is
		// written from the start.
		ERP_ID = null;
		DCA_DATETIME = null;
		DEVICE_DATETIME = null;
		// (long) -1 is autoboxed to a Long holding -1, so every counter is non-null from
		// construction on.
		other = (long) -1;
		normalPaper = (long) -1;
		Unknown = (long) -1;
		banner = (long) -1;
		recycledpaper1 = (long) -1;
		recycledpaper2 = (long) -1;
		finePaper1 = (long) -1;
		finePaper2 = (long) -1;	
		postCard = (long) -1;	
		envelope = (long) -1;	
		ohp = (long) -1;	
		ohp2 = (long) -1;	
		labelPaper = (long) -1;	
		tracePaper = (long) -1;	
		basePaper1 = (long) -1;	
		basePaper2 = (long) -1;	
		coatedPaper1 = (long) -1;	
		coatedPaper2 = (long) -1;	
		bookPaper = (long) -1;	
		roughPaper = (long) -1;	
		blankInsertSheet = (long) -1;	
		userDefined1 = (long) -1;	
		userDefined2 = (long) -1;	
		userDefined3 = (long) -1;	
		userDefined4 = (long) -1;	
		userDefined5 = (long) -1;	
		userDefined6 = (long) -1;	
		userDefined7 = (long) -1;	
		userDefined8 = (long) -1;	
		glossy = (long) -1;	
		heavyGlossy = (long) -1;	
		highGloss = (long) -1;	
		Custom1 = (long) -1;	
		Custom2 = (long) -1;	
		Custom3 = (long) -1;	
		Custom4 = (long) -1;	
		Custom5 = (long) -1;	
		Custom6 = (long) -1;	
		Custom7 = (long) -1;	
		Custom8 = (long) -1;	
		Custom9 = (long) -1;	
		Custom10 = (long) -1;	
		Custom11 = (long) -1;	
		Custom12 = (long) -1;	
		Custom13 = (long) -1;	
		Custom14 = (long) -1;	
		Custom15 = (long) -1;	
		Custom16 = (long) -1;	
		Custom17 = (long) -1;	
		Custom18 = (long) -1;	
		Custom19 = (long) -1;	
		Custom20 = (long) -1;	
		tabPaper = (long) -1;	
		letterHead = (long) -1;	
		formatedPaper = (long) -1;	
		specialPaper1 = (long) -1;	
		specialPaper2 = (long) -1;	
		printedPaper1 = (long) -1;	
		printedPaper2 = (long) -1;	
		exclusive1 = (long) -1;	
		exclusive2 = (long) -1;	
		exclusive3 = (long) -1;	
		exclusive4 = (long) -1;	
		exclusive5 = (long) -1;	
		exclusive6 = (long) -1;	
		exclusive7 = (long) -1;	
		exclusive8 = (long) -1;	
		exclusive9 = (long) -1;	
		exclusive10 = (long) -1;	
		exclusive11 = (long) -1;	
		exclusive12 = (long) -1;	
		exclusive13 = (long) -1;	
		thinPaper1 = (long) -1;	
		thinPaper2 = (long) -1;	
		thinPaper3 = (long) -1;	
		thinPaper4 = (long) -1;	
		thinPaper5 = (long) -1;	
		thickPaper1 = (long) -1;	
		thickPaper2 = (long) -1;	
		thickPaper3 = (long) -1;	
		thickPaper4 = (long) -1;	
		thickPaper5 = (long) -1;	
		expandedThickPaper1 = (long) -1;	
		expandedThickPaper2 = (long) -1;	
		expandedThickPaper3 = (long) -1;	
		expandedThickPaper4 = (long) -1;	
		expandedThickPaper5 = (long) -1;	
		expandedThickPaper6 = (long) -1;	
		userCustom1 = (long) -1;	
		userCustom2 = (long) -1;	
		userCustom3 = (long) -1;	
		userCustom4 = (long) -1;	
		userCustom5 = (long) -1;	
		a3 = (long) -1;	
		a4 = (long) -1;	
		a5 = (long) -1;	
		a6 = (long) -1;	
		b4 = (long) -1;	
		b5 = (long) -1;	
		b6 = (long) -1;	
		isoB4 = (long) -1;	
		isoB5 = (long) -1;	
		isoB6 = (long) -1;	
		c5 = (long) -1;	
		metric220x330 = (long) -1;	
		na13x19 = (long) -1;	
		na12x18 = (long) -1;	
		na11x17 = (long) -1;	
		na11x15 = (long) -1;	
		na11x14 = (long) -1;	
		na10x14 = (long) -1;	
		na8_1_2x14 = (long) -1;	
		na8_1_2x13_1_2 = (long) -1;	
		na8_1_2x13 = (long) -1;	
		na8_1_2x11 = (long) -1;	
		na8_1_4x13 = (long) -1;	
		na8_1_8x13_1_4 = (long) -1;	
		na8x13 = (long) -1;	
		na8x10_1_2 = (long) -1;	
		na8x10 = (long) -1;	
		na7_1_4x10_1_2 = (long) -1;	
		na5_1_2x8_1_2 = (long) -1;	
		na12_1_4x18 = (long) -1;	
		LetterPlus = (long) -1;	
		kai8k = (long) -1;	
		kai16k = (long) -1;	
		kai8 = (long) -1;	
		kai16 = (long) -1;	
		kai32 = (long) -1;	
		kai8P = (long) -1;	
		kai16P = (long) -1;	
		kai32P = (long) -1;	
		ra0 = (long) -1;	
		ra1 = (long) -1;	
		ra2 = (long) -1;	
		ra3 = (long) -1;	
		ra4 = (long) -1;	
		sra0 = (long) -1;	
		sra1 = (long) -1;	
		sra2 = (long) -1;	
		sra3 = (long) -1;	
		sra4 = (long) -1;	
		choukei3 = (long) -1;	
		choukei4 = (long) -1;	
		kakukei2 = (long) -1;	
		kakukei20 = (long) -1;	
		kakukei3 = (long) -1;	
		youkei1 = (long) -1;	
		youkei2 = (long) -1;	
		youkei4 = (long) -1;	
		youkei6 = (long) -1;	
		kakukei1 = (long) -1;	
		youkei3 = (long) -1;	
		dl = (long) -1;	
		envMonarch = (long) -1;	
		envCom10 = (long) -1;	
		envPersonal = (long) -1;	
		na9x11 = (long) -1;	
		japaneseDoublePostCard = (long) -1;	
		japanesePostCard = (long) -1;	
		postCard4x6 = (long) -1;	
		postCard3x5 = (long) -1;	
		na2_1_4x3_1_4 = (long) -1;	
		lSize = (long) -1;	
		eSize = (long) -1;	
		dscSize = (long) -1;	
		metric13x18 = (long) -1;	
		metric10x15 = (long) -1;	
		metric9x13 = (long) -1;	
		colorPaper = (long) -1;	
		normalPaperSecondSide = (long) -1;	
		userDefined1SecondSide = (long) -1;	
		userDefined2SecondSide = (long) -1;	
		userDefined3SecondSide = (long) -1;	
		userDefined4SecondSide = (long) -1;	
		userDefined5SecondSide = (long) -1;	
		userDefined6SecondSide = (long) -1;	
		Custom1_4231 = (long) -1;	
		Custom2_4232 = (long) -1;	
		Custom3_4233 = (long) -1;	
		Custom4_4234 = (long) -1;	
		Custom5_4235 = (long) -1;	
		Custom6_4236 = (long) -1;	
		Custom7_4237 = (long) -1;	
		Custom8_4238 = (long) -1;	
		Custom9_4239 = (long) -1;	
		Custom10_4240 = (long) -1;	
		Custom11_4241 = (long) -1;	
		Custom12_4242 = (long) -1;	
		Custom13_4243 = (long) -1;	
		Custom14_4244 = (long) -1;	
		Custom15_4245 = (long) -1;	
		Custom16_4246 = (long) -1;	
		Custom17_4247 = (long) -1;	
		Custom18_4248 = (long) -1;	
		Custom19_4249 = (long) -1;	
		Custom20_4250 = (long) -1;	
		thickPaper1SecondSide = (long) -1;	
		thickPaper2SecondSide = (long) -1;	
		thickPaper3SecondSide = (long) -1;	
		thickPaper4SecondSide = (long) -1;	
		expandedThickPaper1SecondSide = (long) -1;	
		a3Wide = (long) -1;	
		a4Wide = (long) -1;	
		a5Wide = (long) -1;	
		b4Wide = (long) -1;	
		b5Wide = (long) -1;	
		na11x17Wide = (long) -1;	
		na8_1_2x14Wide = (long) -1;	
		na8_1_2x11Wide = (long) -1;	
		na5_1_2x8_1_2Wide = (long) -1;	
		a3Index = (long) -1;	
		a4Index = (long) -1;	
		b4Index = (long) -1;	
		b5Index = (long) -1;	
		na8_1_2x14Index = (long) -1;	
		// Last counter. This list, the field list and propOrder must name the same counters, or a
		// new counter starts as null instead of -1.
		na8_1_2x11Index = (long) -1;	
	}
	// Returns the field unchanged, unlike the other accessors. If a caller sets it to null, JAXB
	// leaves the DEVICE_ID element out, because JAXB omits elements whose value is null.
	@XmlElement(name = "DEVICE_ID")
	public String getDeviceID() {
		return DEVICE_ID;
	}
	// Called by JAXB with the DEVICE_ID element text during unmarshalling, and usable by callers
	// as a plain setter.
	public void setDeviceID(String sDeviceID) {
		DEVICE_ID = sDeviceID;
	}

	// Formats DCA_DATETIME each time JAXB marshals, so changes to the Date field show up on the
	// next write. A null Date gives an empty string, which keeps the element in the output as an
	// empty element instead of dropping it.
	@XmlElement(name = "DCA_DATETIME")
	public String getFormattedDCADateTime() {
		m_sDCA_DATETIME = convertDateToString(DCA_DATETIME);
		return m_sDCA_DATETIME;
	}

	// Called by JAXB with the element text when reading. Text that fails to parse leaves
	// DCA_DATETIME null instead of throwing, so a bad timestamp does not stop unmarshalling. An
	// empty element, as written for a null Date, parses back to null, so null survives a write
	// followed by a read.
	public void setFormattedDCADateTime(String sDCADateTime) {
		m_sDCA_DATETIME = sDCADateTime;
		// The text is kept as given in m_sDCA_DATETIME even when parsing fails, so that copy and
		// the Date field can differ until the getter runs again.
		DCA_DATETIME = convertStringToDate(m_sDCA_DATETIME);
	}

	// Same conversion as the DCA_DATETIME getter, applied to DEVICE_DATETIME: a null Date is
	// written as an empty DEVICE_DATETIME element.
	@XmlElement(name = "DEVICE_DATETIME")
	public String getFormattedDeviceDateTime() {
		m_sDEVICE_DATETIME = convertDateToString(DEVICE_DATETIME);
		return m_sDEVICE_DATETIME;
	}

	// Same parsing as setFormattedDCADateTime: unparseable or empty text leaves DEVICE_DATETIME
	// null without an exception.
	public void setFormattedDeviceDateTime(String sDeviceDateTime) {
		m_sDEVICE_DATETIME = sDeviceDateTime;
		DEVICE_DATETIME = convertStringToDate(m_sDEVICE_DATETIME);
	}
	
	// Returns an empty string for a null ERP_ID, so the ERP_ID element is always written; any
	// other value is returned unchanged. Reading that empty element back through setERPID stores
	// null, so a null ERP_ID comes back from a write and read as null.
	@XmlElement(name = "ERP_ID")
	public String getERPID() {
		
		m_sERPID = ERP_ID;
		if(m_sERPID == null) {
			
			return "";
		}
		return m_sERPID;
	}
	
	// Receives the ERP_ID element text during unmarshalling, and stores the given string in
	// m_sERPID and in ERP_ID, except that an empty string sets ERP_ID to null.
	public void setERPID(String sERPID) {
		m_sERPID = sERPID;
		
		if("".equals(m_sERPID)) {
			
			ERP_ID = null;
		} else {
			ERP_ID = m_sERPID;
		}
	}
	
	// Parses text in the pattern yyyy/MM/dd HH:mm:ss as a UTC time. Any exception from parsing,
	// such as for empty or malformed text, is caught, and the method returns null instead of
	// passing the error on. DateFormat.parse only needs the pattern to match from the start of the
	// text, so characters after the seconds are ignored. The formatter is lenient by default, so
	// an out-of-range field such as month 13 rolls over into the following year instead of
	// failing.
	private Date convertStringToDate(String sDate) {
		Date dt = null;
		try {
			// Sets UTC on every call because the formatter is shared with convertDateToString and
			// no zone was fixed at construction.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormat.parse(sDate);
		} catch (Exception e) {
			// Returning null here is what makes both timestamp setters tolerate bad input. Callers
			// must expect a null Date after reading any element whose text did not parse.
			dt = null;
		}
		return dt;
	}

	// Formats a Date as UTC text in the same pattern, with zero-padded fields, so every result is
	// exactly 19 characters. It is the inverse of convertStringToDate for any Date with whole
	// seconds; milliseconds are dropped, because the pattern has no field for them.
	private String convertDateToString(Date dtDate) {
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// A null Date yields an empty string rather than an exception. convertStringToDate turns
		// that string back into null, which is how null timestamps round-trip.
		if (dtDate == null) {
			return "";
		}
		// The zone was already set to UTC above, so the same instant always produces the same text
		// on machines with different default zones.
		return dateFormat.format(dtDate);
	}
}
