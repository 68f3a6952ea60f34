/*
 * Builds a fixed, ordered table from bracketed emotion tags to drawable resource IDs and offers
 * two lookups over it: one tag to one ID, and a type code to the whole table. The static block
 * fills the table once, when the class is initialized, so both methods see it complete on their
 * first call. Each method switches on a type code, and only EMOTION_CLASSIC_TYPE (1) has data
 * behind it. For any other code, getImgByName returns -1 and getEmojiMap returns the shared empty
 * map. Both maps are public, non-final, mutable statics, and getEmojiMap hands out the map itself
 * rather than a copy, so a change made through either path is seen by every later lookup.
 */
package cn.sellerex.angel.rider.util;

import cn.sellerex.angel.rider.R;

import java.util.LinkedHashMap;

/**
 * Maps emotion tags such as "[微笑]" to their drawable resources.
 */
public class EmotionUtils {

    /**
     * Returned by getEmojiMap for every type code other than 1, so callers always get a map they
     * can iterate and never null. It is shared and mutable, so anything a caller puts into it
     * shows up for every unknown type code from then on.
     */
    public static LinkedHashMap<String, Integer> EMPTY_MAP = new LinkedHashMap<>();

    /**
     * Holds the only real table. A LinkedHashMap iterates in insertion order, so entries come out
     * in the order of the put calls in the static block below. Reordering those lines reorders any
     * list built by iterating this map, but it does not change any single-tag lookup.
     */
    public static LinkedHashMap<String, Integer> EMOTION_CLASSIC_MAP = new LinkedHashMap<>();

    /**
     * Must stay a static final int with a constant initializer, because both switch statements use
     * it as a case label and Java accepts only compile-time constants there.
     */
    public static final int EMOTION_CLASSIC_TYPE = 1;

    static {
        // This first put gives the entry the first place in iteration order. Each key includes its
        // square brackets, so a lookup has to pass the tag with its brackets, for example "[微笑]"
        // and not "微笑".
        EMOTION_CLASSIC_MAP.put("[微笑]", R.drawable.angel_weixiao);
        EMOTION_CLASSIC_MAP.put("[撇嘴]", R.drawable.angel_piezui);
        // "[色]" and "[色二]" (put later, at the line for angel_se2) are two unrelated keys. A lookup
        // matches the whole string, so one is never found through the other.
        EMOTION_CLASSIC_MAP.put("[色]", R.drawable.angel_se);
        EMOTION_CLASSIC_MAP.put("[发呆]", R.drawable.angel_fadai);
        EMOTION_CLASSIC_MAP.put("[得意]", R.drawable.angel_deyi);
        EMOTION_CLASSIC_MAP.put("[流泪]", R.drawable.angel_liulei);
        EMOTION_CLASSIC_MAP.put("[害羞]", R.drawable.angel_haixiu);
        EMOTION_CLASSIC_MAP.put("[闭嘴]", R.drawable.angel_bizui);
        EMOTION_CLASSIC_MAP.put("[睡]", R.drawable.angel_shui);
        EMOTION_CLASSIC_MAP.put("[大哭]", R.drawable.angel_daku);
        EMOTION_CLASSIC_MAP.put("[尴尬]", R.drawable.angel_ganga);
        EMOTION_CLASSIC_MAP.put("[发怒]", R.drawable.angel_fanu);
        EMOTION_CLASSIC_MAP.put("[调皮]", R.drawable.angel_diaopi);
        EMOTION_CLASSIC_MAP.put("[呲牙]", R.drawable.angel_ciya);
        EMOTION_CLASSIC_MAP.put("[惊讶]", R.drawable.angel_jingya);
        EMOTION_CLASSIC_MAP.put("[难过]", R.drawable.angel_nanguo);
        // "[酷]" maps to angel_ku, while "[哭]" further down maps to angel_ku2. The resource name
        // does not have to mirror the key text, so check the right-hand side when editing an
        // entry.
        EMOTION_CLASSIC_MAP.put("[酷]", R.drawable.angel_ku);
        EMOTION_CLASSIC_MAP.put("[囧]", R.drawable.angel_jiong);
        EMOTION_CLASSIC_MAP.put("[抓狂]", R.drawable.angel_zhuakuang);
        EMOTION_CLASSIC_MAP.put("[吐]", R.drawable.angel_tu);
        EMOTION_CLASSIC_MAP.put("[偷笑]", R.drawable.angel_touxiao);
        EMOTION_CLASSIC_MAP.put("[愉快]", R.drawable.angel_yukuai);
        EMOTION_CLASSIC_MAP.put("[白眼]", R.drawable.angel_baiyan);
        EMOTION_CLASSIC_MAP.put("[傲慢]", R.drawable.angel_aoman);
        EMOTION_CLASSIC_MAP.put("[饥饿]", R.drawable.angel_jie);
        EMOTION_CLASSIC_MAP.put("[困]", R.drawable.angel_kun);
        EMOTION_CLASSIC_MAP.put("[惊恐]", R.drawable.angel_jingkong);
        EMOTION_CLASSIC_MAP.put("[流汗]", R.drawable.angel_liuhan);
        EMOTION_CLASSIC_MAP.put("[憨笑]", R.drawable.angel_hanxiao);
        EMOTION_CLASSIC_MAP.put("[悠闲]", R.drawable.angel_youxian);
        EMOTION_CLASSIC_MAP.put("[奋斗]", R.drawable.angel_fendou);
        EMOTION_CLASSIC_MAP.put("[咒骂]", R.drawable.angel_zhouma);
        EMOTION_CLASSIC_MAP.put("[疑问]", R.drawable.angel_yiwen);
        EMOTION_CLASSIC_MAP.put("[嘘]", R.drawable.angel_xu);
        EMOTION_CLASSIC_MAP.put("[晕]", R.drawable.angel_yun);
        EMOTION_CLASSIC_MAP.put("[疯了]", R.drawable.angel_fengle);
        EMOTION_CLASSIC_MAP.put("[衰]", R.drawable.angel_shuai);
        EMOTION_CLASSIC_MAP.put("[骷髅]", R.drawable.angel_kulou);
        EMOTION_CLASSIC_MAP.put("[敲打]", R.drawable.angel_qiaoda);
        EMOTION_CLASSIC_MAP.put("[再见]", R.drawable.angel_zaijian);
        EMOTION_CLASSIC_MAP.put("[擦汗]", R.drawable.angel_cahan);
        EMOTION_CLASSIC_MAP.put("[抠鼻]", R.drawable.angel_koubi);
        EMOTION_CLASSIC_MAP.put("[鼓掌]", R.drawable.angel_guzhang);
        EMOTION_CLASSIC_MAP.put("[糗大了]", R.drawable.angel_qiudale);
        EMOTION_CLASSIC_MAP.put("[坏笑]", R.drawable.angel_huaixiao);
        EMOTION_CLASSIC_MAP.put("[左哼哼]", R.drawable.angel_zuohengheng);
        EMOTION_CLASSIC_MAP.put("[右哼哼]", R.drawable.angel_youhengheng);
        EMOTION_CLASSIC_MAP.put("[哈欠]", R.drawable.angel_haqian);
        EMOTION_CLASSIC_MAP.put("[鄙视]", R.drawable.angel_bishi);
        EMOTION_CLASSIC_MAP.put("[委屈]", R.drawable.angel_weiqu);
        EMOTION_CLASSIC_MAP.put("[快哭了]", R.drawable.angel_kuaikule);
        EMOTION_CLASSIC_MAP.put("[阴险]", R.drawable.angel_yinxian);
        EMOTION_CLASSIC_MAP.put("[亲亲]", R.drawable.angel_qinqin);
        EMOTION_CLASSIC_MAP.put("[吓]", R.drawable.angel_he);
        EMOTION_CLASSIC_MAP.put("[可怜]", R.drawable.angel_kelian);
        EMOTION_CLASSIC_MAP.put("[菜刀]", R.drawable.angel_caidao);
        EMOTION_CLASSIC_MAP.put("[西瓜]", R.drawable.angel_xigua);
        EMOTION_CLASSIC_MAP.put("[啤酒]", R.drawable.angel_pijiu);
        // "[篮球二]" is put here, long before the plain "[篮球]" near the end of the block, so in
        // iteration order the variant comes first. The position of each key is fixed by its own
        // put line and not by any relation between the names.
        EMOTION_CLASSIC_MAP.put("[篮球二]", R.drawable.angel_lanqiu2);
        EMOTION_CLASSIC_MAP.put("[乒乓]", R.drawable.angel_pingpang);
        EMOTION_CLASSIC_MAP.put("[咖啡]", R.drawable.angel_kafei);
        EMOTION_CLASSIC_MAP.put("[饭]", R.drawable.angel_fan);
        EMOTION_CLASSIC_MAP.put("[猪头]", R.drawable.angel_zhutou);
        EMOTION_CLASSIC_MAP.put("[玫瑰]", R.drawable.angel_meigui);
        EMOTION_CLASSIC_MAP.put("[凋谢]", R.drawable.angel_diaoxie);
        EMOTION_CLASSIC_MAP.put("[嘴唇]", R.drawable.angel_zuichun);
        EMOTION_CLASSIC_MAP.put("[爱心]", R.drawable.angel_aixin);
        EMOTION_CLASSIC_MAP.put("[心碎]", R.drawable.angel_xinsui);
        EMOTION_CLASSIC_MAP.put("[蛋糕]", R.drawable.angel_dangao);
        EMOTION_CLASSIC_MAP.put("[闪电]", R.drawable.angel_shandian);
        EMOTION_CLASSIC_MAP.put("[炸弹]", R.drawable.angel_zhadan);
        EMOTION_CLASSIC_MAP.put("[刀]", R.drawable.angel_dao);
        EMOTION_CLASSIC_MAP.put("[足球]", R.drawable.angel_zuqiu);
        EMOTION_CLASSIC_MAP.put("[瓢虫]", R.drawable.angel_piaochong);
        EMOTION_CLASSIC_MAP.put("[便便]", R.drawable.angel_bianbian);
        EMOTION_CLASSIC_MAP.put("[月亮]", R.drawable.angel_yueliang);
        EMOTION_CLASSIC_MAP.put("[太阳]", R.drawable.angel_taiyang);
        EMOTION_CLASSIC_MAP.put("[礼物]", R.drawable.angel_liwu);
        EMOTION_CLASSIC_MAP.put("[拥抱]", R.drawable.angel_yongbao);
        // If a key were put a second time, LinkedHashMap would replace the earlier value but keep
        // the key at its first position. A repeated tag therefore silently changes which drawable
        // the earlier slot shows.
        EMOTION_CLASSIC_MAP.put("[强]", R.drawable.angel_qiang);
        EMOTION_CLASSIC_MAP.put("[弱]", R.drawable.angel_ruo);
        EMOTION_CLASSIC_MAP.put("[握手]", R.drawable.angel_woshou);
        EMOTION_CLASSIC_MAP.put("[胜利]", R.drawable.angel_shengli);
        EMOTION_CLASSIC_MAP.put("[抱拳]", R.drawable.angel_baoquan);
        EMOTION_CLASSIC_MAP.put("[勾引]", R.drawable.angel_gouyin);
        EMOTION_CLASSIC_MAP.put("[拳头]", R.drawable.angel_quantou);
        EMOTION_CLASSIC_MAP.put("[差劲]", R.drawable.angel_chajing);
        EMOTION_CLASSIC_MAP.put("[爱你]", R.drawable.angel_aini);
        // ASCII keys such as "[NO]" and "[OK]" are matched case-sensitively by String.equals, so
        // "[ok]" or "[No]" finds nothing and getImgByName returns -1 for them.
        EMOTION_CLASSIC_MAP.put("[NO]", R.drawable.angel_no);
        EMOTION_CLASSIC_MAP.put("[OK]", R.drawable.angel_ok);
        EMOTION_CLASSIC_MAP.put("[笑脸]", R.drawable.angel_xiaolian);
        EMOTION_CLASSIC_MAP.put("[生病]", R.drawable.angel_shengbing);
        EMOTION_CLASSIC_MAP.put("[破涕为笑]", R.drawable.angel_potiweixiao);
        EMOTION_CLASSIC_MAP.put("[吐舌]", R.drawable.angel_tushe);
        EMOTION_CLASSIC_MAP.put("[脸红]", R.drawable.angel_lianhong);
        EMOTION_CLASSIC_MAP.put("[恐惧]", R.drawable.angel_kongju);
        EMOTION_CLASSIC_MAP.put("[失望]", R.drawable.angel_shiwang);
        EMOTION_CLASSIC_MAP.put("[无语]", R.drawable.angel_wuyu);
        EMOTION_CLASSIC_MAP.put("[嘿哈]", R.drawable.angel_heiha);
        EMOTION_CLASSIC_MAP.put("[捂脸]", R.drawable.angel_wulian);
        EMOTION_CLASSIC_MAP.put("[奸笑]", R.drawable.angel_jianxiao);
        EMOTION_CLASSIC_MAP.put("[机智]", R.drawable.angel_jizhi);
        EMOTION_CLASSIC_MAP.put("[皱眉]", R.drawable.angel_zhoumei);
        EMOTION_CLASSIC_MAP.put("[耶]", R.drawable.angel_ye);
        EMOTION_CLASSIC_MAP.put("[鬼魂]", R.drawable.angel_guihun);
        EMOTION_CLASSIC_MAP.put("[合十]", R.drawable.angel_heshi);
        EMOTION_CLASSIC_MAP.put("[强壮]", R.drawable.angel_qiangzhuang);
        EMOTION_CLASSIC_MAP.put("[庆祝]", R.drawable.angel_qingzhu);
        EMOTION_CLASSIC_MAP.put("[礼物二]", R.drawable.angel_liwu2);
        EMOTION_CLASSIC_MAP.put("[红包]", R.drawable.angel_hongbao);
        EMOTION_CLASSIC_MAP.put("[开心]", R.drawable.angel_kaixin);
        EMOTION_CLASSIC_MAP.put("[大笑]", R.drawable.angel_daxiao);
        EMOTION_CLASSIC_MAP.put("[热情]", R.drawable.angel_reqing);
        EMOTION_CLASSIC_MAP.put("[眨眼]", R.drawable.angel_zhayan);
        EMOTION_CLASSIC_MAP.put("[色二]", R.drawable.angel_se2);
        EMOTION_CLASSIC_MAP.put("[接吻]", R.drawable.angel_jiewen);
        EMOTION_CLASSIC_MAP.put("[亲吻]", R.drawable.angel_qinwen);
        EMOTION_CLASSIC_MAP.put("[露齿笑]", R.drawable.angel_luchixiao);
        EMOTION_CLASSIC_MAP.put("[满意]", R.drawable.angel_manyi);
        EMOTION_CLASSIC_MAP.put("[戏弄]", R.drawable.angel_xinong);
        EMOTION_CLASSIC_MAP.put("[得意二]", R.drawable.angel_deyi2);
        EMOTION_CLASSIC_MAP.put("[汗]", R.drawable.angel_han);
        EMOTION_CLASSIC_MAP.put("[低落]", R.drawable.angel_diluo);
        EMOTION_CLASSIC_MAP.put("[呸]", R.drawable.angel_pei);
        EMOTION_CLASSIC_MAP.put("[焦虑]", R.drawable.angel_jiaolv);
        EMOTION_CLASSIC_MAP.put("[担心]", R.drawable.angel_danxin);
        EMOTION_CLASSIC_MAP.put("[震惊]", R.drawable.angel_zhenjing);
        EMOTION_CLASSIC_MAP.put("[悔恨]", R.drawable.angel_huihen);
        EMOTION_CLASSIC_MAP.put("[眼泪]", R.drawable.angel_yanlei);
        // "[哭]" uses angel_ku2, while angel_ku belongs to "[酷]" above. A tag with no suffix can
        // still map to a numbered resource.
        EMOTION_CLASSIC_MAP.put("[哭]", R.drawable.angel_ku2);
        EMOTION_CLASSIC_MAP.put("[晕二]", R.drawable.angel_yun2);
        EMOTION_CLASSIC_MAP.put("[心烦]", R.drawable.angel_xinfan);
        EMOTION_CLASSIC_MAP.put("[生气]", R.drawable.angel_shengqi);
        EMOTION_CLASSIC_MAP.put("[睡觉]", R.drawable.angel_shuijue);
        EMOTION_CLASSIC_MAP.put("[恶魔]", R.drawable.angel_emo);
        EMOTION_CLASSIC_MAP.put("[外星人]", R.drawable.angel_waixingren);
        EMOTION_CLASSIC_MAP.put("[心]", R.drawable.angel_xin);
        EMOTION_CLASSIC_MAP.put("[心碎二]", R.drawable.angel_xinsui2);
        EMOTION_CLASSIC_MAP.put("[丘比特]", R.drawable.angel_qiubite);
        EMOTION_CLASSIC_MAP.put("[闪烁]", R.drawable.angel_shanshuo);
        EMOTION_CLASSIC_MAP.put("[星星]", R.drawable.angel_xingxing);
        EMOTION_CLASSIC_MAP.put("[叹号]", R.drawable.angel_tanhao);
        EMOTION_CLASSIC_MAP.put("[问号]", R.drawable.angel_wenhao);
        EMOTION_CLASSIC_MAP.put("[睡着]", R.drawable.angel_shuizhe);
        EMOTION_CLASSIC_MAP.put("[水滴]", R.drawable.angel_shuidi);
        EMOTION_CLASSIC_MAP.put("[音乐]", R.drawable.angel_yinle);
        EMOTION_CLASSIC_MAP.put("[火]", R.drawable.angel_huo);
        EMOTION_CLASSIC_MAP.put("[便便二]", R.drawable.angel_bianbian2);
        // The numbered variants in this run ("[强二]", "[弱二]", "[拳头二]", "[胜利二]") are separate keys
        // from "[强]", "[弱]", "[拳头]" and "[胜利]" earlier in the block, and each has its own
        // drawable.
        EMOTION_CLASSIC_MAP.put("[强二]", R.drawable.angel_qiang2);
        EMOTION_CLASSIC_MAP.put("[弱二]", R.drawable.angel_ruo2);
        EMOTION_CLASSIC_MAP.put("[拳头二]", R.drawable.angel_quantou2);
        EMOTION_CLASSIC_MAP.put("[胜利二]", R.drawable.angel_shengli2);
        EMOTION_CLASSIC_MAP.put("[上]", R.drawable.angel_shang);
        EMOTION_CLASSIC_MAP.put("[下]", R.drawable.angel_xia);
        EMOTION_CLASSIC_MAP.put("[右]", R.drawable.angel_you);
        EMOTION_CLASSIC_MAP.put("[左]", R.drawable.angel_zuo);
        EMOTION_CLASSIC_MAP.put("[第一]", R.drawable.angel_diyi);
        EMOTION_CLASSIC_MAP.put("[吻]", R.drawable.angel_wen);
        EMOTION_CLASSIC_MAP.put("[热恋]", R.drawable.angel_relian);
        EMOTION_CLASSIC_MAP.put("[男孩]", R.drawable.angel_nanhai);
        EMOTION_CLASSIC_MAP.put("[女孩]", R.drawable.angel_nvhai);
        EMOTION_CLASSIC_MAP.put("[女士]", R.drawable.angel_nvshi);
        EMOTION_CLASSIC_MAP.put("[男士]", R.drawable.angel_nanshi);
        EMOTION_CLASSIC_MAP.put("[天使]", R.drawable.angel_tianshi);
        EMOTION_CLASSIC_MAP.put("[骷髅二]", R.drawable.angel_kulou2);
        EMOTION_CLASSIC_MAP.put("[红唇]", R.drawable.angel_hongchun);
        EMOTION_CLASSIC_MAP.put("[太阳二]", R.drawable.angel_taiyang2);
        EMOTION_CLASSIC_MAP.put("[下雨]", R.drawable.angel_xiayu);
        EMOTION_CLASSIC_MAP.put("[多云]", R.drawable.angel_duoyun);
        EMOTION_CLASSIC_MAP.put("[雪人]", R.drawable.angel_xueren);
        EMOTION_CLASSIC_MAP.put("[月亮二]", R.drawable.angel_yueliang2);
        EMOTION_CLASSIC_MAP.put("[闪电二]", R.drawable.angel_shandian2);
        EMOTION_CLASSIC_MAP.put("[海浪]", R.drawable.angel_hailang);
        EMOTION_CLASSIC_MAP.put("[猫]", R.drawable.angel_mao);
        EMOTION_CLASSIC_MAP.put("[小狗]", R.drawable.angel_xiaogou);
        EMOTION_CLASSIC_MAP.put("[老鼠]", R.drawable.angel_laoshu);
        EMOTION_CLASSIC_MAP.put("[仓鼠]", R.drawable.angel_cangshu);
        EMOTION_CLASSIC_MAP.put("[兔子]", R.drawable.angel_tuzi);
        EMOTION_CLASSIC_MAP.put("[狗]", R.drawable.angel_gou);
        EMOTION_CLASSIC_MAP.put("[青蛙]", R.drawable.angel_qingwa);
        EMOTION_CLASSIC_MAP.put("[老虎]", R.drawable.angel_laohu);
        EMOTION_CLASSIC_MAP.put("[考拉]", R.drawable.angel_kaola);
        EMOTION_CLASSIC_MAP.put("[熊]", R.drawable.angel_xiong);
        EMOTION_CLASSIC_MAP.put("[猪]", R.drawable.angel_zhu);
        EMOTION_CLASSIC_MAP.put("[牛]", R.drawable.angel_niu);
        EMOTION_CLASSIC_MAP.put("[野猪]", R.drawable.angel_yezhu);
        EMOTION_CLASSIC_MAP.put("[猴子]", R.drawable.angel_houzi);
        EMOTION_CLASSIC_MAP.put("[马]", R.drawable.angel_ma);
        EMOTION_CLASSIC_MAP.put("[蛇]", R.drawable.angel_she);
        EMOTION_CLASSIC_MAP.put("[鸽子]", R.drawable.angel_gezi);
        EMOTION_CLASSIC_MAP.put("[鸡]", R.drawable.angel_ji);
        EMOTION_CLASSIC_MAP.put("[企鹅]", R.drawable.angel_qie);
        EMOTION_CLASSIC_MAP.put("[毛虫]", R.drawable.angel_maochong);
        EMOTION_CLASSIC_MAP.put("[章鱼]", R.drawable.angel_zhangyu);
        EMOTION_CLASSIC_MAP.put("[鱼]", R.drawable.angel_yu);
        EMOTION_CLASSIC_MAP.put("[鲸鱼]", R.drawable.angel_jingyu);
        EMOTION_CLASSIC_MAP.put("[海豚]", R.drawable.angel_haitun);
        EMOTION_CLASSIC_MAP.put("[玫瑰二]", R.drawable.angel_meigui2);
        EMOTION_CLASSIC_MAP.put("[花]", R.drawable.angel_hua);
        EMOTION_CLASSIC_MAP.put("[棕榈树]", R.drawable.angel_zonglvshu);
        EMOTION_CLASSIC_MAP.put("[仙人掌]", R.drawable.angel_xianrenzhang);
        EMOTION_CLASSIC_MAP.put("[礼盒]", R.drawable.angel_lihe);
        EMOTION_CLASSIC_MAP.put("[南瓜灯]", R.drawable.angel_nanguadeng);
        EMOTION_CLASSIC_MAP.put("[圣诞老人]", R.drawable.angel_shengdanlaoren);
        EMOTION_CLASSIC_MAP.put("[圣诞树]", R.drawable.angel_shengdanshu);
        EMOTION_CLASSIC_MAP.put("[铃]", R.drawable.angel_ling);
        EMOTION_CLASSIC_MAP.put("[气球]", R.drawable.angel_qiqiu);
        // "[CD]" is another case-sensitive ASCII key, so "[cd]" misses and yields -1.
        EMOTION_CLASSIC_MAP.put("[CD]", R.drawable.angel_cd);
        EMOTION_CLASSIC_MAP.put("[相机]", R.drawable.angel_xiangji);
        EMOTION_CLASSIC_MAP.put("[录像机]", R.drawable.angel_luxiangji);
        EMOTION_CLASSIC_MAP.put("[电脑]", R.drawable.angel_diannao);
        EMOTION_CLASSIC_MAP.put("[电视]", R.drawable.angel_dianshi);
        EMOTION_CLASSIC_MAP.put("[电话]", R.drawable.angel_dianhua);
        EMOTION_CLASSIC_MAP.put("[解锁]", R.drawable.angel_jiesuo);
        EMOTION_CLASSIC_MAP.put("[锁]", R.drawable.angel_suo);
        EMOTION_CLASSIC_MAP.put("[钥匙]", R.drawable.angel_yaochi);
        EMOTION_CLASSIC_MAP.put("[成交]", R.drawable.angel_chengjiao);
        EMOTION_CLASSIC_MAP.put("[灯泡]", R.drawable.angel_dengpao);
        EMOTION_CLASSIC_MAP.put("[邮箱]", R.drawable.angel_youxiang);
        EMOTION_CLASSIC_MAP.put("[浴缸]", R.drawable.angel_yugang);
        EMOTION_CLASSIC_MAP.put("[钱]", R.drawable.angel_qian);
        EMOTION_CLASSIC_MAP.put("[炸弹二]", R.drawable.angel_zhadan2);
        EMOTION_CLASSIC_MAP.put("[手枪]", R.drawable.angel_shouqiang);
        EMOTION_CLASSIC_MAP.put("[药丸]", R.drawable.angel_yaowan);
        EMOTION_CLASSIC_MAP.put("[橄榄球]", R.drawable.angel_ganlanqiu);
        EMOTION_CLASSIC_MAP.put("[篮球]", R.drawable.angel_lanqiu);
        EMOTION_CLASSIC_MAP.put("[足球二]", R.drawable.angel_zuqiu2);
        EMOTION_CLASSIC_MAP.put("[棒球]", R.drawable.angel_bangqiu);
        EMOTION_CLASSIC_MAP.put("[高尔夫]", R.drawable.angel_gaoerfu);
        EMOTION_CLASSIC_MAP.put("[奖杯]", R.drawable.angel_jiangbei);
        EMOTION_CLASSIC_MAP.put("[入侵者]", R.drawable.angel_ruqinzhe);
        EMOTION_CLASSIC_MAP.put("[唱歌]", R.drawable.angel_changge);
        EMOTION_CLASSIC_MAP.put("[吉他]", R.drawable.angel_jita);
        EMOTION_CLASSIC_MAP.put("[比基尼]", R.drawable.angel_bijini);
        EMOTION_CLASSIC_MAP.put("[皇冠]", R.drawable.angel_huangguan);
        EMOTION_CLASSIC_MAP.put("[雨伞]", R.drawable.angel_yusan);
        EMOTION_CLASSIC_MAP.put("[手提包]", R.drawable.angel_shoutibao);
        EMOTION_CLASSIC_MAP.put("[口红]", R.drawable.angel_kouhong);
        EMOTION_CLASSIC_MAP.put("[戒指]", R.drawable.angel_jiezhi);
        EMOTION_CLASSIC_MAP.put("[钻石]", R.drawable.angel_zuanshi);
        EMOTION_CLASSIC_MAP.put("[咖啡二]", R.drawable.angel_kafei2);
        EMOTION_CLASSIC_MAP.put("[啤酒二]", R.drawable.angel_pijiu2);
        EMOTION_CLASSIC_MAP.put("[干杯]", R.drawable.angel_ganbei);
        EMOTION_CLASSIC_MAP.put("[鸡尾酒]", R.drawable.angel_jiweijiu);
        EMOTION_CLASSIC_MAP.put("[汉堡]", R.drawable.angel_hanbao);
        EMOTION_CLASSIC_MAP.put("[薯条]", R.drawable.angel_shutiao);
        EMOTION_CLASSIC_MAP.put("[意面]", R.drawable.angel_yimian);
        EMOTION_CLASSIC_MAP.put("[寿司]", R.drawable.angel_shousi);
        EMOTION_CLASSIC_MAP.put("[面条]", R.drawable.angel_miantiao);
        EMOTION_CLASSIC_MAP.put("[煎蛋]", R.drawable.angel_jiandan);
        EMOTION_CLASSIC_MAP.put("[冰淇淋]", R.drawable.angel_bingqiling);
        EMOTION_CLASSIC_MAP.put("[蛋糕二]", R.drawable.angel_dangao2);
        EMOTION_CLASSIC_MAP.put("[苹果]", R.drawable.angel_pingguo);
        EMOTION_CLASSIC_MAP.put("[飞机]", R.drawable.angel_feiji);
        EMOTION_CLASSIC_MAP.put("[火箭]", R.drawable.angel_huojian);
        EMOTION_CLASSIC_MAP.put("[自行车]", R.drawable.angel_zixingche);
        EMOTION_CLASSIC_MAP.put("[高铁]", R.drawable.angel_gaotie);
        EMOTION_CLASSIC_MAP.put("[警告]", R.drawable.angel_jinggao);
        EMOTION_CLASSIC_MAP.put("[旗]", R.drawable.angel_qi);
        EMOTION_CLASSIC_MAP.put("[男人]", R.drawable.angel_nanren);
        EMOTION_CLASSIC_MAP.put("[女人]", R.drawable.angel_nvren);
        // "[O]" and "[X]" are single uppercase letters inside brackets. They match only that exact
        // text, so "[o]" or "[x]" yields -1.
        EMOTION_CLASSIC_MAP.put("[O]", R.drawable.angel_o);
        EMOTION_CLASSIC_MAP.put("[X]", R.drawable.angel_x);
        EMOTION_CLASSIC_MAP.put("[版权]", R.drawable.angel_banquan);
        EMOTION_CLASSIC_MAP.put("[注册商标]", R.drawable.angel_zhuceshangbiao);
        // This is the last put, so this entry iterates last. A tag added below this line is
        // appended after it, and it becomes reachable the next time the class is initialized.
        EMOTION_CLASSIC_MAP.put("[商标]", R.drawable.angel_shangbiao);
    }

    /**
     * Resolves one tag to a drawable ID in a single hash lookup and returns -1 when nothing
     * matches. A miss can happen three ways: the type is not 1, the name is not a key, or the name
     * is null. Callers must check for -1 before passing the result on as a resource ID. Example:
     * getImgByName(1, "[微笑]") returns R.drawable.angel_weixiao, while getImgByName(2, "[微笑]") and
     * getImgByName(1, "微笑") both return -1.
     */
    public static int getImgByName(int type, String imgName) {
        // Starts as null so that a type code with no matching case falls straight through to the
        // -1 branch at the return.
        Integer integer = null;

        // Unlike getEmojiMap, this switch has no default branch. An unmatched type leaves integer
        // as null and never reaches the map.
        switch (type) {
            case EMOTION_CLASSIC_TYPE:
                // Map.get returns null for a missing key, and for a null name too, since the map
                // holds no null key. Both cases then end in -1.
                integer = EMOTION_CLASSIC_MAP.get(imgName);
                break;
        }

        // The conditional has type int, so the Integer is unboxed only in the non-null branch.
        // Returning integer directly would throw a NullPointerException whenever the lookup
        // missed.
        return integer == null ? -1 : integer;
    }

    /**
     * Returns the whole table for a type code, for callers that need every tag, for example to
     * walk the entries in insertion order. Type 1 yields EMOTION_CLASSIC_MAP, and any other value,
     * such as 0 or 2, yields EMPTY_MAP, so the result is never null. The map itself is returned
     * rather than a copy, so iterating it while another caller puts into or removes from it can
     * fail.
     */
    public static LinkedHashMap<String, Integer> getEmojiMap(int type) {
        // Left unassigned here. Every branch of the switch below assigns it, which satisfies
        // Java's definite-assignment check before the return.
        LinkedHashMap<String, Integer> data;

        switch (type) {
            case EMOTION_CLASSIC_TYPE:
                data = EMOTION_CLASSIC_MAP;
                break;
            // This catches every type code except 1, which is why the method never returns null.
            // Adding a new type means adding a case here and a matching case in getImgByName, or
            // the new type resolves to the empty map and to -1.
            default:
                data = EMPTY_MAP;
                break;
        }

        // Returns the shared instance, so size, order and contents are whatever they are at the
        // moment of the call. A caller that needs a stable snapshot has to copy the map itself.
        return data;
    }
}
