/*
 * Keys of the SizeCounter block: paper kinds and sizes. Declaration order and numbers follow the
 * agent's counter file reader, which reads the number back with valueOf(int) and switches on the
 * ordinal (number = ordinal + 1).
 */
package kmbt.csrc.dca.DevicePlugin.Products.Enumerates;

/**
 * Size counter data type.
 */
public enum enumSizeCounterDataType
{
	/**
	 * Numbers run from 1 to 217 with no gap, and each is one more than the line above. So every
	 * constant's number is its ordinal plus one: a4 has ordinal 94 and number 95. Inserting a
	 * constant anywhere except after na8_1_2x11Index pushes the ordinal of every later constant
	 * one past its written number. Renumbering existing constants would change what a number that
	 * is already stored looks up.
	 */
	other(1, "other"),
	normalPaper(2, "normalPaper"),
	/**
	 * Unknown has the number 3 here, not 0 as in the other key enums. So valueOf(0) returns null
	 * for this type, and valueOf(3) returns Unknown.
	 */
	Unknown(3, "Unknown"),
	banner(4, "banner"),
	recycledpaper1(5, "recycledpaper1"),
	recycledpaper2(6, "recycledpaper2"),
	finePaper1(7, "finePaper1"),
	finePaper2(8, "finePaper2"),
	postCard(9, "postCard"),
	envelope(10, "envelope"),
	ohp(11, "ohp"),
	ohp2(12, "ohp2"),
	labelPaper(13, "labelPaper"),
	tracePaper(14, "tracePaper"),
	basePaper1(15, "basePaper1"),
	basePaper2(16, "basePaper2"),
	coatedPaper1(17, "coatedPaper1"),
	coatedPaper2(18, "coatedPaper2"),
	bookPaper(19, "bookPaper"),
	roughPaper(20, "roughPaper"),
	blankInsertSheet(21, "blankInsertSheet"),
	userDefined1(22, "userDefined1"),
	userDefined2(23, "userDefined2"),
	userDefined3(24, "userDefined3"),
	userDefined4(25, "userDefined4"),
	userDefined5(26, "userDefined5"),
	userDefined6(27, "userDefined6"),
	userDefined7(28, "userDefined7"),
	userDefined8(29, "userDefined8"),
	glossy(30, "glossy"),
	heavyGlossy(31, "heavyGlossy"),
	highGloss(32, "highGloss"),
	/**
	 * Custom1 to Custom20 hold 33 to 52, and the Custom1_4231 to Custom20_4250 run further down
	 * holds 178 to 197. They are separate keys, so a lookup of 33 returns Custom1 and never
	 * Custom1_4231.
	 */
	Custom1(33, "Custom1"),
	Custom2(34, "Custom2"),
	Custom3(35, "Custom3"),
	Custom4(36, "Custom4"),
	Custom5(37, "Custom5"),
	Custom6(38, "Custom6"),
	Custom7(39, "Custom7"),
	Custom8(40, "Custom8"),
	Custom9(41, "Custom9"),
	Custom10(42, "Custom10"),
	Custom11(43, "Custom11"),
	Custom12(44, "Custom12"),
	Custom13(45, "Custom13"),
	Custom14(46, "Custom14"),
	Custom15(47, "Custom15"),
	Custom16(48, "Custom16"),
	Custom17(49, "Custom17"),
	Custom18(50, "Custom18"),
	Custom19(51, "Custom19"),
	Custom20(52, "Custom20"),
	tabPaper(53, "tabPaper"),
	letterHead(54, "letterHead"),
	formatedPaper(55, "formatedPaper"),
	specialPaper1(56, "specialPaper1"),
	specialPaper2(57, "specialPaper2"),
	printedPaper1(58, "printedPaper1"),
	printedPaper2(59, "printedPaper2"),
	exclusive1(60, "exclusive1"),
	exclusive2(61, "exclusive2"),
	exclusive3(62, "exclusive3"),
	exclusive4(63, "exclusive4"),
	exclusive5(64, "exclusive5"),
	exclusive6(65, "exclusive6"),
	exclusive7(66, "exclusive7"),
	exclusive8(67, "exclusive8"),
	exclusive9(68, "exclusive9"),
	exclusive10(69, "exclusive10"),
	exclusive11(70, "exclusive11"),
	exclusive12(71, "exclusive12"),
	exclusive13(72, "exclusive13"),
	thinPaper1(73, "thinPaper1"),
	thinPaper2(74, "thinPaper2"),
	thinPaper3(75, "thinPaper3"),
	thinPaper4(76, "thinPaper4"),
	thinPaper5(77, "thinPaper5"),
	thickPaper1(78, "thickPaper1"),
	thickPaper2(79, "thickPaper2"),
	thickPaper3(80, "thickPaper3"),
	thickPaper4(81, "thickPaper4"),
	thickPaper5(82, "thickPaper5"),
	expandedThickPaper1(83, "expandedThickPaper1"),
	expandedThickPaper2(84, "expandedThickPaper2"),
	expandedThickPaper3(85, "expandedThickPaper3"),
	expandedThickPaper4(86, "expandedThickPaper4"),
	expandedThickPaper5(87, "expandedThickPaper5"),
	expandedThickPaper6(88, "expandedThickPaper6"),
	userCustom1(89, "userCustom1"),
	userCustom2(90, "userCustom2"),
	userCustom3(91, "userCustom3"),
	userCustom4(92, "userCustom4"),
	userCustom5(93, "userCustom5"),
	a3(94, "a3"),
	a4(95, "a4"),
	a5(96, "a5"),
	a6(97, "a6"),
	b4(98, "b4"),
	b5(99, "b5"),
	b6(100, "b6"),
	isoB4(101, "isoB4"),
	isoB5(102, "isoB5"),
	isoB6(103, "isoB6"),
	c5(104, "c5"),
	metric220x330(105, "metric220x330"),
	na13x19(106, "na13x19"),
	na12x18(107, "na12x18"),
	na11x17(108, "na11x17"),
	na11x15(109, "na11x15"),
	na11x14(110, "na11x14"),
	na10x14(111, "na10x14"),
	na8_1_2x14(112, "na8_1_2x14"),
	na8_1_2x13_1_2(113, "na8_1_2x13_1_2"),
	na8_1_2x13(114, "na8_1_2x13"),
	na8_1_2x11(115, "na8_1_2x11"),
	na8_1_4x13(116, "na8_1_4x13"),
	na8_1_8x13_1_4(117, "na8_1_8x13_1_4"),
	na8x13(118, "na8x13"),
	na8x10_1_2(119, "na8x10_1_2"),
	na8x10(120, "na8x10"),
	na7_1_4x10_1_2(121, "na7_1_4x10_1_2"),
	na5_1_2x8_1_2(122, "na5_1_2x8_1_2"),
	na12_1_4x18(123, "na12_1_4x18"),
	LetterPlus(124, "LetterPlus"),
	kai8k(125, "kai8k"),
	kai16k(126, "kai16k"),
	kai8(127, "kai8"),
	kai16(128, "kai16"),
	kai32(129, "kai32"),
	kai8P(130, "kai8P"),
	kai16P(131, "kai16P"),
	kai32P(132, "kai32P"),
	ra0(133, "ra0"),
	ra1(134, "ra1"),
	ra2(135, "ra2"),
	ra3(136, "ra3"),
	ra4(137, "ra4"),
	sra0(138, "sra0"),
	sra1(139, "sra1"),
	sra2(140, "sra2"),
	sra3(141, "sra3"),
	sra4(142, "sra4"),
	choukei3(143, "choukei3"),
	choukei4(144, "choukei4"),
	kakukei2(145, "kakukei2"),
	kakukei20(146, "kakukei20"),
	kakukei3(147, "kakukei3"),
	youkei1(148, "youkei1"),
	youkei2(149, "youkei2"),
	youkei4(150, "youkei4"),
	youkei6(151, "youkei6"),
	kakukei1(152, "kakukei1"),
	youkei3(153, "youkei3"),
	dl(154, "dl"),
	envMonarch(155, "envMonarch"),
	envCom10(156, "envCom10"),
	envPersonal(157, "envPersonal"),
	na9x11(158, "na9x11"),
	japaneseDoublePostCard(159, "japaneseDoublePostCard"),
	japanesePostCard(160, "japanesePostCard"),
	postCard4x6(161, "postCard4x6"),
	postCard3x5(162, "postCard3x5"),
	na2_1_4x3_1_4(163, "na2_1_4x3_1_4"),
	lSize(164, "lSize"),
	eSize(165, "eSize"),
	dscSize(166, "dscSize"),
	metric13x18(167, "metric13x18"),
	metric10x15(168, "metric10x15"),
	metric9x13(169, "metric9x13"),
	colorPaper(170, "colorPaper"),
	/**
	 * normalPaperSecondSide through userDefined6SecondSide (171 to 177) are keys of their own, not
	 * a flag on normalPaper or userDefined1. valueOf(171) returns normalPaperSecondSide, never
	 * normalPaper.
	 */
	normalPaperSecondSide(171, "normalPaperSecondSide"),
	userDefined1SecondSide(172, "userDefined1SecondSide"),
	userDefined2SecondSide(173, "userDefined2SecondSide"),
	userDefined3SecondSide(174, "userDefined3SecondSide"),
	userDefined4SecondSide(175, "userDefined4SecondSide"),
	userDefined5SecondSide(176, "userDefined5SecondSide"),
	userDefined6SecondSide(177, "userDefined6SecondSide"),
	Custom1_4231(178, "Custom1_4231"),
	Custom2_4232(179, "Custom2_4232"),
	Custom3_4233(180, "Custom3_4233"),
	Custom4_4234(181, "Custom4_4234"),
	Custom5_4235(182, "Custom5_4235"),
	Custom6_4236(183, "Custom6_4236"),
	Custom7_4237(184, "Custom7_4237"),
	Custom8_4238(185, "Custom8_4238"),
	Custom9_4239(186, "Custom9_4239"),
	Custom10_4240(187, "Custom10_4240"),
	Custom11_4241(188, "Custom11_4241"),
	Custom12_4242(189, "Custom12_4242"),
	Custom13_4243(190, "Custom13_4243"),
	Custom14_4244(191, "Custom14_4244"),
	Custom15_4245(192, "Custom15_4245"),
	Custom16_4246(193, "Custom16_4246"),
	Custom17_4247(194, "Custom17_4247"),
	Custom18_4248(195, "Custom18_4248"),
	Custom19_4249(196, "Custom19_4249"),
	Custom20_4250(197, "Custom20_4250"),
	thickPaper1SecondSide(198, "thickPaper1SecondSide"),
	thickPaper2SecondSide(199, "thickPaper2SecondSide"),
	thickPaper3SecondSide(200, "thickPaper3SecondSide"),
	thickPaper4SecondSide(201, "thickPaper4SecondSide"),
	expandedThickPaper1SecondSide(202, "expandedThickPaper1SecondSide"),
	/**
	 * The Wide run (203 to 211) and the Index run (212 to 217) also get numbers of their own,
	 * rather than reusing those of a3 (94) or na8_1_2x11 (115).
	 */
	a3Wide(203, "a3Wide"),
	a4Wide(204, "a4Wide"),
	a5Wide(205, "a5Wide"),
	b4Wide(206, "b4Wide"),
	b5Wide(207, "b5Wide"),
	na11x17Wide(208, "na11x17Wide"),
	na8_1_2x14Wide(209, "na8_1_2x14Wide"),
	na8_1_2x11Wide(210, "na8_1_2x11Wide"),
	na5_1_2x8_1_2Wide(211, "na5_1_2x8_1_2Wide"),
	a3Index(212, "a3Index"),
	a4Index(213, "a4Index"),
	b4Index(214, "b4Index"),
	b5Index(215, "b5Index"),
	na8_1_2x14Index(216, "na8_1_2x14Index"),
	/**
	 * This is the last constant, and its number, 217, is the highest that valueOf(int) can match.
	 */
	na8_1_2x11Index(217, "na8_1_2x11Index");

	/** Number that travels to files, databases or the center. */
	private int m_nIndex = -1;
	/** Spelling used in the product files and logs. */
	private String m_sText = "";

	/**
	 * Every constant passes both arguments, so the field defaults of -1 and empty text are always
	 * overwritten and never reach getIndex() or getText().
	 */
	private enumSizeCounterDataType(int nIndex, String sText)
	{
		m_nIndex = nIndex;
		m_sText = sText;
	}

	/**
	 * @return the number of the constant
	 */
	public int getIndex()
	{
		// This returns the written number, not ordinal(). In this enum the two always differ by
		// exactly one, as with other, which returns 1 at ordinal 0.
		return m_nIndex;
	}

	/**
	 * @return the text of the constant
	 */
	public String getText()
	{
		// In every constant the text equals the constant name, so this returns the same string as
		// name(); na8_1_2x11, for example, gives "na8_1_2x11".
		return m_sText;
	}

	/**
	 * Returns the first constant, in declaration order, whose number is nIndex; null when none has it.
	 */
	public static enumSizeCounterDataType valueOf(int nIndex)
	{
		// values() returns a new copy of the constant array on each call, and the loop walks it
		// from other to na8_1_2x11Index, so a lookup costs up to 217 comparisons. The numbers are
		// unique, so the first match is the only one.
		for (enumSizeCounterDataType en : enumSizeCounterDataType.values())
		{
			if (en.getIndex() == nIndex)
			{
				return en;
			}
		}
		// This line is reached for any number outside 1 to 217, such as 0, -1 or 218, so callers
		// must test for null. The built-in valueOf(String) behaves differently: it throws
		// IllegalArgumentException for an unknown name.
		return null;
	}
}
