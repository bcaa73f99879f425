/*
 * Defines a flat table of int error codes for section 22 of the DCA system, one public static
 * final field per code, with values running consecutively from 16773 to 16906 without a gap, 134
 * codes in all. The class has no methods and no instance state; its only members are these
 * constants. Each field is a primitive initialised with a literal, so Java copies its value into
 * every class that references it at compile time, and a changed number takes effect there only
 * after those classes are recompiled. Every name repeats its own value right after INTERNALERR_
 * and then 22, so the name and the number must be edited together.
 */
package kmbt.DCA.Common;

/**
 * エラーコード
 */

@SuppressWarnings("javadoc")
public class ErrorCode
{
    //---------------[22]DCA システム--------------------------------------------
    // ------------------------------------------------------------------------
    public static final int  DCA_INTERNALERR_16773_22_DEVALERTDATAHELPER_GETRELEASEDSDATA_EXCEPTION                                                 = 16773;
    /**
     * 16774 and 16775 have identical name text after their numbers, so only the value tells these
     * two codes apart. Anything that reports or compares them by the descriptive part alone sees
     * one code where there are two.
     */
    public static final int  DCA_INTERNALERR_16774_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_INVALIDARG                                         = 16774;
    public static final int  DCA_INTERNALERR_16775_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_INVALIDARG                                         = 16775;
    /**
     * This group spells its suffixes UNSUPPOPEEXCEPTION and INDXBNDEXCEPTION, while the
     * DEVSTATUSREADER, DEVICECOUNTERDATAHELPER and CNTRDATAFILEREADER groups spell out
     * UNSUPPORTEDOPERATIONEXCEPTION and INDEXOUTOFBOUNDSEXCEPTION. A search by suffix has to try
     * both spellings.
     */
    public static final int  DCA_INTERNALERR_16776_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_UNSUPPOPEEXCEPTION                                 = 16776;
    public static final int  DCA_INTERNALERR_16777_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_CLASSCASTEXCEPTION                                 = 16777;
    public static final int  DCA_INTERNALERR_16778_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_NULLPOINTEREXCEPTION                               = 16778;
    public static final int  DCA_INTERNALERR_16779_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_ILLEGALARGEXCEPTION                               = 16779;
    public static final int  DCA_INTERNALERR_16780_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_INDXBNDEXCEPTION                                   = 16780;
    /**
     * The plain EXCEPTION suffix closes the group, so GETCOMMONLOCRELDEVICEID spans eight values,
     * 16774 to 16781: two INVALIDARG codes, five named kinds, then this one.
     */
    public static final int  DCA_INTERNALERR_16781_22_DEVALERTDATAHELPER_GETCOMMONLOCRELDEVICEID_EXCEPTION                                          = 16781;
    /**
     * GETUNCOMMONDEVICEID repeats the eight-slot layout of the group above at 16782 to 16789.
     * Subtracting 8 therefore lands on the matching code there, for example 16786 − 8 = 16778,
     * both NULLPOINTEREXCEPTION.
     */
    public static final int  DCA_INTERNALERR_16782_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_INVALIDARG                                             = 16782;
    public static final int  DCA_INTERNALERR_16783_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_INVALIDARG                                             = 16783;
    public static final int  DCA_INTERNALERR_16784_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_UNSUPPOPEEXCEPTION                                     = 16784;
    public static final int  DCA_INTERNALERR_16785_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_CLASSCASTEXCEPTION                                     = 16785;
    public static final int  DCA_INTERNALERR_16786_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_NULLPOINTEREXCEPTION                                   = 16786;
    public static final int  DCA_INTERNALERR_16787_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_ILLEGALARGEXCEPTION                                   = 16787;
    public static final int  DCA_INTERNALERR_16788_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_INDXBNDEXCEPTION                                       = 16788;
    public static final int  DCA_INTERNALERR_16789_22_DEVALERTDATAHELPER_GETUNCOMMONDEVICEID_EXCEPTION                                              = 16789;
    /**
     * GETRELLOCDSDATA has three INVALIDARG codes, 16790 to 16792, so its group is nine values
     * long, ending at 16798. The offset-of-8 match with the previous group breaks here: its
     * NULLPOINTEREXCEPTION is 16795, nine past 16786.
     */
    public static final int  DCA_INTERNALERR_16790_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_INVALIDARG                                                 = 16790;
    public static final int  DCA_INTERNALERR_16791_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_INVALIDARG                                                 = 16791;
    public static final int  DCA_INTERNALERR_16792_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_INVALIDARG                                                 = 16792;
    public static final int  DCA_INTERNALERR_16793_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_UNSUPPOPEEXCEPTION                                         = 16793;
    public static final int  DCA_INTERNALERR_16794_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_CLASSCASTEXCEPTION                                         = 16794;
    public static final int  DCA_INTERNALERR_16795_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_NULLPOINTEREXCEPTION                                       = 16795;
    public static final int  DCA_INTERNALERR_16796_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_ILLEGALARGEXCEPTION                                       = 16796;
    public static final int  DCA_INTERNALERR_16797_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_INDXBNDEXCEPTION                                           = 16797;
    public static final int  DCA_INTERNALERR_16798_22_DEVALERTDATAHELPER_GETRELLOCDSDATA_EXCEPTION                                                  = 16798;
    /**
     * The values run in sequence regardless of prefix. This COUNTERDATAREGISTER code sits between
     * two DEVALERTDATAHELPER blocks, 16790–16798 and 16800–16805, so no prefix owns one contiguous
     * range.
     */
    public static final int  DCA_INTERNALERR_16799_22_COUNTERDATAREGISTER_CURRENTJOBPARAMETERCHECK_CURRENTCOUNTERJOBINFO_NULL                       = 16799;
    /**
     * GETDSDATAFROMDEVICEID has no INVALIDARG entries; its six codes, 16800 to 16805, start
     * directly with UNSUPPOPEEXCEPTION and end with the plain EXCEPTION.
     */
    public static final int  DCA_INTERNALERR_16800_22_DEVALERTDATAHELPER_GETDSDATAFROMDEVICEID_UNSUPPOPEEXCEPTION                                   = 16800;
    public static final int  DCA_INTERNALERR_16801_22_DEVALERTDATAHELPER_GETDSDATAFROMDEVICEID_CLASSCASTEXCEPTION                                   = 16801;
    public static final int  DCA_INTERNALERR_16802_22_DEVALERTDATAHELPER_GETDSDATAFROMDEVICEID_NULLPOINTEREXCEPTION                                 = 16802;
    public static final int  DCA_INTERNALERR_16803_22_DEVALERTDATAHELPER_GETDSDATAFROMDEVICEID_ILLEGALARGEXCEPTION                                 = 16803;
    public static final int  DCA_INTERNALERR_16804_22_DEVALERTDATAHELPER_GETDSDATAFROMDEVICEID_INDXBNDEXCEPTION                                     = 16804;
    public static final int  DCA_INTERNALERR_16805_22_DEVALERTDATAHELPER_GETDSDATAFROMDEVICEID_EXCEPTION                                            = 16805;
    /**
     * 16806 is the only code with the WEBIFEMAIL prefix, and the next constant starts a different
     * prefix again.
     */
    public static final int  DCA_INTERNALERR_16806_22_WEBIFEMAIL_GETDCASENDDATATYPE_EXCEPTION                                                       = 16806;
    /**
     * The letters and digits inside the method segment of this name are just name text. Only the
     * number right after INTERNALERR_ matches the assigned value, here 16807.
     */
    public static final int  DCA_INTERNALERR_16807_22_SOAPMSGCREATOR_GETKMSETDCADEVICEDATAEX29R1SP7DATASOAP_INVALIDSOAP                            = 16807;
    public static final int  DCA_INTERNALERR_16808_22_SOAPMSGCREATOR_GETKMSETDCADEVICEDATASOAPDATA_EXCEPTION                                        = 16808;
    /**
     * EMAILBODYCREATOR holds three codes, 16809 to 16811. The first uses CONSTRUCTOR as its middle
     * segment, and the other two share the GETEMAILDATA segment with different INVALID_ suffixes.
     */
    public static final int  DCA_INTERNALERR_16809_22_EMAILBODYCREATOR_CONSTRUCTOR_EXCEPTION                                                        = 16809;
    public static final int  DCA_INTERNALERR_16810_22_EMAILBODYCREATOR_GETEMAILDATA_INVALID_JOBID                                                   = 16810;
    public static final int  DCA_INTERNALERR_16811_22_EMAILBODYCREATOR_GETEMAILDATA_INVALID_APINAME                                                 = 16811;
    /**
     * The DEVSTATUSREADER groups list their kinds in a different order from the DEVALERTDATAHELPER
     * groups. Here PATTERNSYNTAXEXCEPTION comes first and CLASSCASTEXCEPTION comes just before
     * EXCEPTION, so the position inside a group does not identify the kind of code.
     */
    public static final int  DCA_INTERNALERR_16812_22_DEVSTATUSREADER_GETDEVICESTATUS_PATTERNSYNTAXEXCEPTION                                        = 16812;
    public static final int  DCA_INTERNALERR_16813_22_DEVSTATUSREADER_GETDEVICESTATUS_UNSUPPORTEDOPERATIONEXCEPTION                                 = 16813;
    public static final int  DCA_INTERNALERR_16814_22_DEVSTATUSREADER_GETDEVICESTATUS_ILLEGALARGUMENTEXCEPTION                                      = 16814;
    public static final int  DCA_INTERNALERR_16815_22_DEVSTATUSREADER_GETDEVICESTATUS_NULLPOINTEREXCEPTION                                          = 16815;
    public static final int  DCA_INTERNALERR_16816_22_DEVSTATUSREADER_GETDEVICESTATUS_CLASSCASTEXCEPTION                                            = 16816;
    public static final int  DCA_INTERNALERR_16817_22_DEVSTATUSREADER_GETDEVICESTATUS_EXCEPTION                                                     = 16817;
    /**
     * 16818 and 16819 share the name text SPLITLINE_INVALIDINPUTDATA, another pair that only the
     * value separates.
     */
    public static final int  DCA_INTERNALERR_16818_22_DEVSTATUSREADER_SPLITLINE_INVALIDINPUTDATA                                                     = 16818;
    public static final int  DCA_INTERNALERR_16819_22_DEVSTATUSREADER_SPLITLINE_INVALIDINPUTDATA                                                     = 16819;
    public static final int  DCA_INTERNALERR_16820_22_DEVSTATUSREADER_SPLITLINE_PATTERNSYNTAXEXCEPTION                                               = 16820;
    public static final int  DCA_INTERNALERR_16821_22_DEVSTATUSREADER_SPLITLINE_EXCEPTION                                                            = 16821;
    /**
     * GETDEVSTATUSDATA codes are split in two: 16822 to 16827 here and 16899 to 16903 further
     * down. The full set for this segment is found only by scanning the whole class.
     */
    public static final int  DCA_INTERNALERR_16822_22_DEVSTATUSREADER_GETDEVSTATUSDATA_INVALIDINPUTDATA                                              = 16822;
    public static final int  DCA_INTERNALERR_16823_22_DEVSTATUSREADER_GETDEVSTATUSDATA_NULLPOINTEREXCEPTION                                          = 16823;
    public static final int  DCA_INTERNALERR_16824_22_DEVSTATUSREADER_GETDEVSTATUSDATA_PARSEEXCEPTION                                                = 16824;
    public static final int  DCA_INTERNALERR_16825_22_DEVSTATUSREADER_GETDEVSTATUSDATA_NUMBERFORMATEXCEPTION                                        = 16825;
    public static final int  DCA_INTERNALERR_16826_22_DEVSTATUSREADER_GETDEVSTATUSDATA_ILLEGALARGUMENTEXCEPTION                                     = 16826;
    public static final int  DCA_INTERNALERR_16827_22_DEVSTATUSREADER_GETDEVSTATUSDATA_EXCEPTION                                                     = 16827;
    /**
     * GETDEVSTATUSALERTDATA takes seven values, 16828 to 16834, opening with INVALIDINPUTDATA and
     * NUMBERFORMATEXCEPTION before the general kinds.
     */
    public static final int  DCA_INTERNALERR_16828_22_DEVSTATUSREADER_GETDEVSTATUSALERTDATA_INVALIDINPUTDATA                                         = 16828;
    public static final int  DCA_INTERNALERR_16829_22_DEVSTATUSREADER_GETDEVSTATUSALERTDATA_NUMBERFORMATEXCEPTION                                   = 16829;
    public static final int  DCA_INTERNALERR_16830_22_DEVSTATUSREADER_GETDEVSTATUSALERTDATA_UNSUPPORTEDOPERATIONEXCEPTION                            = 16830;
    public static final int  DCA_INTERNALERR_16831_22_DEVSTATUSREADER_GETDEVSTATUSALERTDATA_ILLEGALARGUMENTEXCEPTION                                 = 16831;
    public static final int  DCA_INTERNALERR_16832_22_DEVSTATUSREADER_GETDEVSTATUSALERTDATA_NULLPOINTEREXCEPTION                                     = 16832;
    public static final int  DCA_INTERNALERR_16833_22_DEVSTATUSREADER_GETDEVSTATUSALERTDATA_CLASSCASTEXCEPTION                                       = 16833;
    public static final int  DCA_INTERNALERR_16834_22_DEVSTATUSREADER_GETDEVSTATUSALERTDATA_EXCEPTION                                                = 16834;
    /**
     * DEVICECOUNTERDATAHELPER begins at 16835 with a single GETCNTRDATAFILEHEADERITEM code.
     * GETCNTRDATAFILEHEADER follows at 16836 to 16838.
     */
    public static final int  DCA_INTERNALERR_16835_22_DEVICECOUNTERDATAHELPER_GETCNTRDATAFILEHEADERITEM_EXCEPTION                                   = 16835;
    public static final int  DCA_INTERNALERR_16836_22_DEVICECOUNTERDATAHELPER_GETCNTRDATAFILEHEADER_ARGERROR                                        = 16836;
    public static final int  DCA_INTERNALERR_16837_22_DEVICECOUNTERDATAHELPER_GETCNTRDATAFILEHEADER_INDEXOUTOFBOUNDSEXCEPTION                       = 16837;
    public static final int  DCA_INTERNALERR_16838_22_DEVICECOUNTERDATAHELPER_GETCNTRDATAFILEHEADER_EXCEPTION                                        = 16838;
    /**
     * GETDEVCNTRDATA opens with three codes whose suffixes name a null item, 16839 to 16841,
     * followed by seven exception kinds, ten values through 16848.
     */
    public static final int  DCA_INTERNALERR_16839_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_DEVICEINFOOBJECTNULL                                   = 16839;
    public static final int  DCA_INTERNALERR_16840_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_HEADERITEMLISTNULL                                     = 16840;
    public static final int  DCA_INTERNALERR_16841_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_COUNTERDATAISNULL                                      = 16841;
    public static final int  DCA_INTERNALERR_16842_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_UNSUPPORTEDOPERATIONEXCEPTION                          = 16842;
    public static final int  DCA_INTERNALERR_16843_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_CLASSCASTEXCEPTION                                      = 16843;
    public static final int  DCA_INTERNALERR_16844_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_ILLEGALARGUMENTEXCEPTION                               = 16844;
    public static final int  DCA_INTERNALERR_16845_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_INDEXOUTOFBOUNDSEXCEPTION                              = 16845;
    /**
     * 16846 is the only constant whose suffix is ILLEGALSTATEEXCEPTION. The later
     * ILLEGALTHRDSTATEEXCEPTION at 16905 is different name text.
     */
    public static final int  DCA_INTERNALERR_16846_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_ILLEGALSTATEEXCEPTION                                  = 16846;
    public static final int  DCA_INTERNALERR_16847_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_NULLPOINTEREXCEPTION                                  = 16847;
    public static final int  DCA_INTERNALERR_16848_22_DEVICECOUNTERDATAHELPER_GETDEVCNTRDATA_EXCEPTION                                               = 16848;
    /**
     * CREATEFILEHEADERITEM occupies 16849 to 16853. The CREATEFILEHEADERITEMKIP codes share the
     * prefix but not this range: they sit at 16863 and 16904.
     */
    public static final int  DCA_INTERNALERR_16849_22_DEVICECOUNTERDATAHELPER_CREATEFILEHEADERITEM_UNSUPPORTEDOPERATIONEXCEPTION                     = 16849;
    public static final int  DCA_INTERNALERR_16850_22_DEVICECOUNTERDATAHELPER_CREATEFILEHEADERITEM_CLASSCASTEXCEPTION                                 = 16850;
    public static final int  DCA_INTERNALERR_16851_22_DEVICECOUNTERDATAHELPER_CREATEFILEHEADERITEM_ILLEGALARGUMENTEXCEPTION                          = 16851;
    public static final int  DCA_INTERNALERR_16852_22_DEVICECOUNTERDATAHELPER_CREATEFILEHEADERITEM_NULLPOINTEREXCEPTION                              = 16852;
    public static final int  DCA_INTERNALERR_16853_22_DEVICECOUNTERDATAHELPER_CREATEFILEHEADERITEM_EXCEPTION                                           = 16853;
    public static final int  DCA_INTERNALERR_16854_22_DEVICECOUNTERDATAHELPER_GETQUOTEDSTRING_EXCEPTION                                              = 16854;
    /**
     * CSRCDATAFILEWRITER codes run from 16855 to 16860. SECURITYEXCEPTION and IOEXCEPTION appear
     * as suffixes only here.
     */
    public static final int  DCA_INTERNALERR_16855_22_CSRCDATAFILEWRITER_WRITEDEVCNTRDATA_FILEPATHARGERROR                                           = 16855;
    public static final int  DCA_INTERNALERR_16856_22_CSRCDATAFILEWRITER_WRITEDEVCNTRDATA_COUNTERDATAARGERROR                                       = 16856;
    public static final int  DCA_INTERNALERR_16857_22_CSRCDATAFILEWRITER_WRITEDEVCNTRDATA_SECURITYEXCEPTION                                          = 16857;
    public static final int  DCA_INTERNALERR_16858_22_CSRCDATAFILEWRITER_WRITEDEVCNTRDATA_IOEXCEPTION                                                = 16858;
    public static final int  DCA_INTERNALERR_16859_22_CSRCDATAFILEWRITER_WRITEDEVCNTRDATA_NULLPOINTEREXCEPTION                                      = 16859;
    public static final int  DCA_INTERNALERR_16860_22_CSRCDATAFILEWRITER_WRITEDEVCNTRDATA_EXCEPTION                                                  = 16860;
    /**
     * CNTRDATAFILEREADER READDEVCNTRDATA spans 16861 to 16869 but skips 16863, which carries a
     * DEVICECOUNTERDATAHELPER name.
     */
    public static final int  DCA_INTERNALERR_16861_22_CNTRDATAFILEREADER_READDEVCNTRDATA_FILEPATHARGERROR                                           = 16861;
    public static final int  DCA_INTERNALERR_16862_22_CNTRDATAFILEREADER_READDEVCNTRDATA_DEVICEIDLISTARGERROR                                       = 16862;
    /**
     * This value breaks into the reader's range. Reading 16863 by position alone would suggest a
     * CNTRDATAFILEREADER code, while its name says otherwise.
     */
    public static final int  DCA_INTERNALERR_16863_22_DEVICECOUNTERDATAHELPER_CREATEFILEHEADERITEMKIP_UNSUPPORTEDOPERATIONEXCEPTION                 = 16863;
    public static final int  DCA_INTERNALERR_16864_22_CNTRDATAFILEREADER_READDEVCNTRDATA_CLASSCASTEXCEPTION                                          = 16864;
    public static final int  DCA_INTERNALERR_16865_22_CNTRDATAFILEREADER_READDEVCNTRDATA_ILLEGALARGUMENTEXCEPTION                                   = 16865;
    public static final int  DCA_INTERNALERR_16866_22_CNTRDATAFILEREADER_READDEVCNTRDATA_UNSUPPORTEDOPERATIONEXCEPTION                              = 16866;
    public static final int  DCA_INTERNALERR_16867_22_CNTRDATAFILEREADER_READDEVCNTRDATA_INDEXOUTOFBOUNDSEXCEPTION                                  = 16867;
    public static final int  DCA_INTERNALERR_16868_22_CNTRDATAFILEREADER_READDEVCNTRDATA_NULLPOINTEREXCEPTION                                       = 16868;
    public static final int  DCA_INTERNALERR_16869_22_CNTRDATAFILEREADER_READDEVCNTRDATA_EXCEPTION                                                   = 16869;
    /**
     * GETLINEIEMLIST keeps that spelling throughout its seven codes, 16870 to 16876. A search for
     * a differently spelled segment misses all of them.
     */
    public static final int  DCA_INTERNALERR_16870_22_CNTRDATAFILEREADER_GETLINEIEMLIST_LINEINPUTERROR                                              = 16870;
    public static final int  DCA_INTERNALERR_16871_22_CNTRDATAFILEREADER_GETLINEIEMLIST_UNSUPPORTEDOPERATIONEXCEPTION                               = 16871;
    public static final int  DCA_INTERNALERR_16872_22_CNTRDATAFILEREADER_GETLINEIEMLIST_CLASSCASTEXCEPTION                                          = 16872;
    public static final int  DCA_INTERNALERR_16873_22_CNTRDATAFILEREADER_GETLINEIEMLIST_PATTERNSYNTAXEXCEPTION                                      = 16873;
    public static final int  DCA_INTERNALERR_16874_22_CNTRDATAFILEREADER_GETLINEIEMLIST_ILLEGALARGUMENTEXCEPTION                                    = 16874;
    public static final int  DCA_INTERNALERR_16875_22_CNTRDATAFILEREADER_GETLINEIEMLIST_NULLPOINTEREXCEPTION                                        = 16875;
    public static final int  DCA_INTERNALERR_16876_22_CNTRDATAFILEREADER_GETLINEIEMLIST_EXCEPTION                                                    = 16876;
    /**
     * GETTOTALCOUNTERDATA and GETTOTALCOUNTERDATAKIP are interleaved. The first holds 16877 and
     * 16879 to 16881, the second 16878, 16883, 16889 and 16896, so neither forms a block.
     */
    public static final int  DCA_INTERNALERR_16877_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATA_MAPPERISNULL                                            = 16877;
    public static final int  DCA_INTERNALERR_16878_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATAKIP_MAPPERISNULL                                         = 16878;
    public static final int  DCA_INTERNALERR_16879_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATA_CLASSCASTEXCEPTION                                      = 16879;
    public static final int  DCA_INTERNALERR_16880_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATA_NULLPOINTEREXCEPTION                                    = 16880;
    public static final int  DCA_INTERNALERR_16881_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATA_EXCEPTION                                               = 16881;
    /**
     * GETSIZECOUNTERDATA holds 16882 and 16884 to 16886, with a KIP code in between at 16883.
     */
    public static final int  DCA_INTERNALERR_16882_22_CNTRDATAFILEREADER_GETSIZECOUNTERDATA_MAPPERISNULL                                             = 16882;
    public static final int  DCA_INTERNALERR_16883_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATAKIP_CLASSCASTEXCEPTION                                   = 16883;
    public static final int  DCA_INTERNALERR_16884_22_CNTRDATAFILEREADER_GETSIZECOUNTERDATA_CLASSCASTEXCEPTION                                       = 16884;
    public static final int  DCA_INTERNALERR_16885_22_CNTRDATAFILEREADER_GETSIZECOUNTERDATA_NULLPOINTEREXCEPTION                                     = 16885;
    public static final int  DCA_INTERNALERR_16886_22_CNTRDATAFILEREADER_GETSIZECOUNTERDATA_EXCEPTION                                                = 16886;
    /**
     * GETECOCOUNTERDATA holds 16887, 16888, 16890, 16891 and 16893. Both 16891 and 16893 carry the
     * same _EXCEPTION name text, so only the value tells them apart.
     */
    public static final int  DCA_INTERNALERR_16887_22_CNTRDATAFILEREADER_GETECOCOUNTERDATA_MAPPERISNULL                                              = 16887;
    public static final int  DCA_INTERNALERR_16888_22_CNTRDATAFILEREADER_GETECOCOUNTERDATA_CLASSCASTEXCEPTION                                       = 16888;
    public static final int  DCA_INTERNALERR_16889_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATAKIP_NULLPOINTEREXCEPTION                                 = 16889;
    public static final int  DCA_INTERNALERR_16890_22_CNTRDATAFILEREADER_GETECOCOUNTERDATA_NULLPOINTEREXCEPTION                                     = 16890;
    public static final int  DCA_INTERNALERR_16891_22_CNTRDATAFILEREADER_GETECOCOUNTERDATA_EXCEPTION                                                 = 16891;
    /**
     * 16892 is the only code whose method segment is GETSUM.
     */
    public static final int  DCA_INTERNALERR_16892_22_CNTRDATAFILEREADER_GETSUM_ARRAYISNULL                                                          = 16892;
    public static final int  DCA_INTERNALERR_16893_22_CNTRDATAFILEREADER_GETECOCOUNTERDATA_EXCEPTION                                                 = 16893;
    /**
     * GETSUPPLYCOUNTERDATA holds 16894, 16895, 16897 and 16898, with 16896 taken by a KIP code.
     */
    public static final int  DCA_INTERNALERR_16894_22_CNTRDATAFILEREADER_GETSUPPLYCOUNTERDATA_MAPPERISNULL                                           = 16894;
    public static final int  DCA_INTERNALERR_16895_22_CNTRDATAFILEREADER_GETSUPPLYCOUNTERDATA_CLASSCASTEXCEPTION                                     = 16895;
    public static final int  DCA_INTERNALERR_16896_22_CNTRDATAFILEREADER_GETTOTALCOUNTERDATAKIP_EXCEPTION                                            = 16896;
    public static final int  DCA_INTERNALERR_16897_22_CNTRDATAFILEREADER_GETSUPPLYCOUNTERDATA_NULLPOINTEREXCEPTION                                   = 16897;
    public static final int  DCA_INTERNALERR_16898_22_CNTRDATAFILEREADER_GETSUPPLYCOUNTERDATA_EXCEPTION                                               = 16898;
    /**
     * These five codes, 16899 to 16903, complete the GETDEVSTATUSDATA set begun at 16822. Each has
     * a NULL suffix naming a different item rather than an exception kind.
     */
    public static final int  DCA_INTERNALERR_16899_22_DEVSTATUSREADER_GETDEVSTATUSDATA_DEVICEIDNULL                                                  = 16899;
    public static final int  DCA_INTERNALERR_16900_22_DEVSTATUSREADER_GETDEVSTATUSDATA_DCADATETIMENULL                                               = 16900;
    public static final int  DCA_INTERNALERR_16901_22_DEVSTATUSREADER_GETDEVSTATUSDATA_DEVICEDATETIMENULL                                            = 16901;
    public static final int  DCA_INTERNALERR_16902_22_DEVSTATUSREADER_GETDEVSTATUSDATA_LATESTTOTALNULL                                               = 16902;
    public static final int  DCA_INTERNALERR_16903_22_DEVSTATUSREADER_GETDEVSTATUSDATA_LATESTPRINTNULL                                                = 16903;
    /**
     * 16904 is the second and last CREATEFILEHEADERITEMKIP code, 41 values after the first at
     * 16863.
     */
    public static final int  DCA_INTERNALERR_16904_22_DEVICECOUNTERDATAHELPER_CREATEFILEHEADERITEMKIP_CLASSCASTEXCEPTION                            = 16904;
    /**
     * COUNTERDATACOLLECTPERIODICTASK holds the last two values, 16905 and 16906. 16906 is the
     * highest number here, so 16906 − 16773 + 1 = 134 codes in an unbroken run.
     */
    public static final int  DCA_INTERNALERR_16905_22_COUNTERDATACOLLECTPERIODICTASK_STARTTASK_ILLEGALTHRDSTATEEXCEPTION                            = 16905;
    public static final int  DCA_INTERNALERR_16906_22_COUNTERDATACOLLECTPERIODICTASK_STARTTASK_EXCEPTION                                             = 16906;

}
