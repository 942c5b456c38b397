/*
 * Static string helpers for an education app. They map display strings to codes and back (grades,
 * stages, question types, subjects, filter states, collection sources, crash types), and also do
 * blank checks, joining, regex highlighting and bitmask answer handling. A multi-choice answer is
 * a bitmask: optionStringToAnswer reads option i from bit 2^i, and getAnswerState compares two
 * masks. Unmatched inputs return a fallback such as "未知", 0 or the input itself rather than
 * throwing. Null input throws in several methods that do not guard it.
 */
package com.dormeza.android.countdown.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    /**
     * True for null or zero length only; a string of spaces counts as non-empty, unlike
     * isNullOrEmpty and isSpace.
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    /**
     * Trims first, so "   " counts as empty; comparing with "" ignoring case is simply an
     * emptiness test.
     */
    public static boolean isNullOrEmpty(String string) {
        boolean need = false;
        if (string == null) {
            need = true;
        } else {
            if ("".equalsIgnoreCase(string.trim())) {
                need = true;
            }
        }
        return need;
    }

    /**
     * 将年级代码，转化成文字说明
     *
     * @param code 年级代码
     * @return 年级说明
     */
    public static String stringForGradeCode(String code) {
        String string;
        // The guard avoids the NullPointerException a switch on a null String would throw.
        if (isEmpty(code)) return "";
        switch (code) {
            case "X1":
                string = "小学一年级";
                break;
            case "X2":
                string = "小学二年级";
                break;
            case "X3":
                string = "小学三年级";
                break;
            case "X4":
                string = "小学四年级";
                break;
            case "X5":
                string = "小学五年级";
                break;
            case "X6":
                string = "小学六年级";
                break;
            case "C1":
                string = "初一";
                break;
            case "C2":
                string = "初二";
                break;
            case "C3":
                string = "初三";
                break;
            case "G1":
                string = "高一";
                break;
            case "G2":
                string = "高二";
                break;
            case "G3":
                string = "高三";
                break;
            default:
                // Any other non-empty code, such as "X7", gives 未知.
                string = "未知";
                break;

        }
        return string;
    }

    /**
     * 根据gradeCode中的字母，得到该年级所属的学段
     *
     * @param grade_code 年级代码
     * @return 学段代码
     */
    public static String gradeCodeToStageCode(String grade_code) {
        String stageCode; //学段代码
        // Looks for the letter anywhere in the code, with C checked before G. Every other value,
        // including X codes and unknown ones, gives "XX". A null code throws.
        if (grade_code.contains("C")) {
            stageCode = "CZ";
        } else if (grade_code.contains("G")) {
            stageCode = "GZ";
        } else {
            stageCode = "XX";
        }
        return stageCode;
    }

    /**
     * 获取题型的枚举值
     */
    public static int getQuestionCategoryCode(String category) {
        // Returns 0 for empty or unrecognised names; getQuestionCategory is the reverse mapping.
        int code = 0;
        if (isEmpty(category)) return code;
        switch (category) {
            case "单选题":
                code = 1;
                break;
            case "多选题":
                code = 2;
                break;
            case "判断题":
                code = 3;
                break;
            case "解答题":
                code = 4;
                break;
            case "不定项":
                code = 5;
                break;
            case "综合题":
                code = 6;

                break;
            case "听力题":
                code = 7;
                break;
        }
        return code;
    }

    /**
     * 检测是否手机号
     */
    public static boolean isMobileNumber(String mobileNumbers) {
        // Requires 1 followed by exactly ten digits, 11 in total; matches() tests the whole
        // string, so the anchors change nothing. A null argument throws.
        String strPattern = "^1\\d{10}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(mobileNumbers);
        return m.matches();
    }

    /**
     * 正则匹配，检测是整型数字
     *
     * @param str
     * @return true：是数字，false：不是数字
     */
    public static boolean isNumber(String str) {
        // Because of "*", the empty string matches and returns true. Signs and decimal points
        // fail, so "-3" and "1.5" return false.
        Pattern pattern = Pattern.compile("[0-9]*"); // 判断是整数类型
        if (!pattern.matcher(str).matches()) {
            return false;
        }

        return true;
    }


    /**
     * 选项的二进制，转成答案
     */
    public static String optionStringToAnswer(String[] option, int answer) {
        String s = "";
        for (int i = 0; i < option.length; i++) {
            // Example: options {A,B,C,D} with answer 5 (binary 101). Bits 1 and 4 are set and bit
            // 2 is not, giving "A C " with a trailing space. Bits beyond option.length are
            // ignored.
            int j = (int) Math.pow(2, i); // 使用Math类的方法，计算2的n次方
            if ((j & answer) == j) {
                s = s + option[i] + " ";
            }
        }
        return s;
    }


    /**
     * 从科目得到 缩写
     */
    public static String getSubjectFromCode(String subject) {
        // An unlisted subject is returned unchanged; a null subject throws at the switch.
        String name = subject;
        switch (subject) {
            case "数学":
                name = "SX";
                break;
            case "历史":
                name = "LS";
                break;
            case "地理":
                name = "DL";
                break;
            case "政治":
                name = "ZZ";
                break;
            case "物理":
                name = "WL";
                break;
            case "体育":
                name = "TY";
                break;
            case "生物":
                name = "SW";
                break;
            case "美术":
                name = "MS";
                break;
            case "英语":
                name = "YY";
                break;
            case "语文":
                name = "YW";
                break;
            case "化学":
                name = "HX";
                break;
            case "音乐":
                name = "YE";
                break;
            case "信息技术":
                name = "XXJS";
                break;
            case "幼教":
                name = "YJ";
                break;
            case "其他":
                name = "QT";
                break;
        }
        return name;
    }


    /**
     * 筛选中的 题型信息
     */
    public static List<String> getScreenItems() {
        // A new list is built on each call, so callers may modify it freely. 听力题 is not offered
        // here.
        List<String> screenTypeList = new ArrayList<String>();
        screenTypeList.add("全部");
        screenTypeList.add("解答题");
        screenTypeList.add("单选题");
        screenTypeList.add("多选题");
        screenTypeList.add("判断题");
        screenTypeList.add("不定项");
        screenTypeList.add("综合题");
        return screenTypeList;
    }

    /**
     * 作业筛选中的状态 转化
     */
    public static int getStateIntKey(String title) {
        int state;
        // Any other title, such as "全部", maps to 0.
        if ("已批阅".equals(title)) {
            state = 2;
        } else if ("未批阅".equals(title)) {
            state = 1;

        } else if ("未提交".equals(title)) {
            state = 3;
        } else {
            state = 0;
        }
        return state;
    }

    /**
     * 微课筛选中的状态 转化
     */
    public static int getMicroCourseStateIntKey(String title) {
        int state;
        // Any other title maps to 0, as in getStateIntKey.
        if ("已提交".equals(title)) {
            state = 1;
        } else if ("已观看".equals(title)) {
            state = 2;

        } else if ("未观看".equals(title)) {
            state = 3;
        } else {
            state = 0;
        }
        return state;
    }

    /**
     * 时间 日期筛选
     */
    public static List<String> getKeyTimes() {
        List<String> keyTimesList = new ArrayList<>();
        keyTimesList.add("全部");
        keyTimesList.add("最近3天");
        keyTimesList.add("最近一周");
        keyTimesList.add("最近一月");
        keyTimesList.add("一月以上");
        keyTimesList.add("三月以上");
        return keyTimesList;
    }

    /**
     * Example: ["a","b","c"] with "," gives "a,b,c". A null conjunction joins with nothing, a null
     * or empty list gives "", and a null element is added as "null".
     */
    public static String join(List<String> list, String conjunction) {
        String answer = "";
        if (list == null || list.isEmpty()) return answer;
        if (conjunction == null) {
            conjunction = "";
        }

        for (int i = 0; i < list.size(); i++) {
            answer = answer + list.get(i);
            if (i != list.size() - 1) {
                answer = answer + conjunction;
            }
        }

        return answer;
    }


    /**
     * 将整数题型，转换成字符串
     */
    public static String getQuestionCategory(int category) {
        String string;

        switch (category) {
            case 0:
                string = "未设置";
                break;
            case 1:
                string = "单选题";
                break;
            case 2:
                string = "多选题";
                break;
            case 3:
                string = "判断题";
                break;
            case 4:
                string = "解答题";
                break;
            case 5:
                string = "不定项";
                break;
            case 6:
                string = "综合题";
                break;
            case 7:
                string = "听力题";
                break;
            default:
                string = "未知";
                break;

        }
        return string;
    }

    /**
     * key is compiled as a regular expression, so characters such as "." or "(" act as regex
     * syntax. Each match is widened by addStart before it and addEnd after it; a match at 4..6
     * with addStart 1 and addEnd 2 colours 3..8. A range outside the string makes setSpan throw
     * IndexOutOfBoundsException.
     */
    public static SpannableString highlight(String source, String key, int color, int addStart, int addEnd) {
        SpannableString spannableString = new SpannableString(source);
        // 创建正则表达式模式
        Pattern pattern = Pattern.compile(key);
        // 创建matcher
        Matcher matcher = pattern.matcher(source);
        // 查找
        while (matcher.find()) {
            // 设置前景色span
            int start = matcher.start() - addStart;
            int end = matcher.end() + addEnd;
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 判断是否包含字母
     */
    public static boolean judgeContainsStr(String cardNum) {
        // True when any ASCII letter appears. "." does not match line breaks, so a letter on a
        // second line is not found.
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(cardNum);
        return m.matches();
    }

    /**
     * True for null, empty, or only characters that trim removes (code points up to a space).
     */
    public static boolean isSpace(String s) {
        return (s == null || s.trim().length() == 0);
    }

    public static int optionIntToAnswer(int c) {
        // Puts option c at bit c, so 2 gives 4 and anything below 1 gives 0. Shift counts wrap at
        // 32, so 31 gives a negative value and 32 gives 1.
        return c < 1 ? 0 : 1 << c;
    }

    /**
     * 是否答对了
     *
     * @param answer      正确答案
     * @param userAnswser 学生的答案
     */
    public static String getAnswerState(int answer, int userAnswser) {
        // An empty selection is Wrong before any comparison.
        if (userAnswser == 0) {
            return "Wrong";
        } else if (answer == userAnswser) {
            return "Right";
        } else {
            // ~answer & userAnswser keeps the bits the user chose that are not in the answer. With
            // answer 6 (110), user 2 (010) gives 0 and returns HalfRight; user 1 (001) leaves a
            // bit and returns Wrong.
            if ((~answer & userAnswser) == 0) {
                // 如果学生选的答案，包含在正确答案里，则为半对
                return "HalfRight";
            } else {
                return "Wrong";
            }
        }

    }

    /**
     * Codes 1 to 3 map to labels; every other value gives NotSet.
     */
    public static String getClassified(int classified) {
        String cl;
        switch (classified) {
            case 1:
                cl = "Good";
                break;
            case 2:
                cl = "Bad";
                break;
            case 3:
                cl = "Other";
                break;
            default:
                cl = "NotSet";
                break;
        }
        return cl;
    }

    /**
     * 收藏的来源
     */
    public static String getCollectionSourceTitle(int from) {
        // Codes 1 to 7 name where a saved question came from; any other value gives 未知.
        String title;
        switch (from) {
            case 1:
                title = "电子作业";
                break;
            case 2:
                title = "随堂测试";
                break;
            case 3:
                title = "图片生成试题收藏";
                break;
            case 4:
                title = "微课";
                break;
            case 5:
                title = "试题重做";
                break;
            case 6:
                title = "新建错题";
                break;
            case 7:
                title = "新建收藏";
                break;
            default:
                title = "未知";
                break;
        }
        return title;
    }

    /**
     * Codes 0 to 6 map to crash-type constant names; other values give UNKNOWN.
     */
    public static String getCreashType(int type) {
        String singleBooks;
        switch (type) {
            case 0:
                singleBooks = "CRASHTYPE_JAVA_CRASH";
                break;
            case 1:
                singleBooks = "CRASHTYPE_JAVA_CATCH";
                break;
            case 2:
                singleBooks = "CRASHTYPE_NATIVE";
                break;
            case 3:
                singleBooks = "CRASHTYPE_U3D";
                break;
            case 4:
                singleBooks = "CRASHTYPE_ANR";
                break;
            case 5:
                singleBooks = "CRASHTYPE_COCOS2DX_JS";
                break;
            case 6:
                singleBooks = "CRASHTYPE_COCOS2DX_LUA";
                break;
            default:
                singleBooks = "UNKNOWN";
                break;
        }
        return singleBooks;
    }

}
