/*
 * Wraps the parts of a text that match search seeds in caller-supplied tags, treating each CJK
 * ideograph as a word of its own. getFormatterText builds a lowercase seed set with splitSeed and
 * cuts the text into tokens with splitOrigin. It then brackets each run of matching tokens with
 * placeholder markers. Markers separated only by whitespace are merged, and the placeholders are
 * finally swapped for the real tags.
 */
package net.velrelio.component.text;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighLighterChinese {

  public String getFormatterText(String text, String preTag, String postTag,
      String seedWords) {
    
    // Placeholders let adjacent spans be merged by pattern before the caller's tags, whose text is
    // unknown, are put in.
    String startTag = "------[start]------";
    String endTag = "------[end]------";
    
    //预处理seedWords
    HashSet<String> seeds = splitSeed(seedWords);
    
    //预处理text
    List<String> origins = splitOrigin(text);
    
    //高亮置入预置的start和end标签
    StringBuilder stringBuilder = new StringBuilder();
    boolean inLight = false;
    for (String s : origins) {
      // Only the token is lowercased here because splitSeed already lowercased the alphanumeric
      // seeds.
      if (seeds.contains(s.toLowerCase())) {
        // 在种子包
        if (inLight == false) {
          //进入highLight
          stringBuilder.append(startTag);
        }
        stringBuilder.append(s);
        inLight = true;
      } else {
        // 不在种子中
        if (inLight == true) {
          //高亮中的词被截断
          stringBuilder.append(endTag);
        }
        stringBuilder.append(s);
        inLight = false;
      }
    }
    if (inLight == true) {
      //高亮中的词被截断
      stringBuilder.append(endTag);
    }
    
    
    // Example: seeds "java 高" and text "Java 高效" give tokens Java, space, 高, 效 and
    // [start]Java[end] [start]高[end]效; the merge drops the middle pair, giving preTag Java 高
    // postTag 效.
    String s = stringBuilder.toString();
    //处理类似 ------[end]------   ------[start]------ 的异常
    Pattern p = Pattern.compile("\\-\\-\\-\\-\\-\\-\\[end\\]\\-\\-\\-\\-\\-\\-\\s+\\-\\-\\-\\-\\-\\-\\[start\\]\\-\\-\\-\\-\\-\\-");
    Matcher m = p.matcher(s);
    List<String> rps = new ArrayList<String>();
    while (m.find()) {
      int start = m.start();
      int end = m.end();
      String substring = s.substring(start, end);
      rps.add(substring);
    }
    // Matches are gathered first so editing s cannot disturb the matcher; String.replace swaps
    // every copy, so a repeated gap is handled on its first pass.
    for (String rp : rps) {
      String leftContent = rp.replace(startTag,"").replace(endTag, "");
      s = s.replace(rp, leftContent);
    }
    s = s.replace(startTag, preTag).replace(endTag, postTag);

    return s;
  }

  //获取在搜索种子中的所有词汇和符号包
  HashSet<String> splitSeed(String seed) {
    // Alphanumerics are lowercased into runs; any other character ends a run, and a CJK ideograph
    // is also added alone, so "ab高cd" yields ab, 高 and cd.
    HashSet<String> ret = new HashSet<>();
    List<String> tmp = new ArrayList<>();
    char[] chars = seed.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      Character c = chars[i];
      if (isCharacter(c)) {
        tmp.add(c.toString().toLowerCase());
      } else if (isChinese(c)){
        //符号直接automic操作
        String join = String.join("", tmp);
        ret.add(join);
        tmp.clear();
        ret.add(c.toString());
      } else {
        //符号直接automic操作
        String join = String.join("", tmp);
        ret.add(join);
        tmp.clear();
      }
    }
    if (tmp.size() > 0) {
      ret.add(String.join("", tmp));
    }
    return ret;
  }
  
  //获取搜索文本中的所有词汇和符号包
  List<String> splitOrigin(String text) {
    // Keeps case and every separator as its own token, so joining the tokens rebuilds the text
    // exactly.
    List<String> bags = new ArrayList<>();
    char[] chars = text.toCharArray();
    List<String> tmp = new ArrayList<>();
    for (int i = 0; i < chars.length; i++) {
      Character c = chars[i];
      if (isCharacter(c)) {
        tmp.add(c.toString());
      } else {
        //符号直接automic操作
        if (tmp.size() > 0) {
          bags.add(String.join("", tmp));
        }
        tmp.clear();
        bags.add(c.toString());
      }
    }
    if (tmp.size() > 0) {
      bags.add(String.join("", tmp));
    }
    return bags;
  }

  //是如名字一样，忽略大小写
  boolean isCharacter(char c) {
    if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')
        || (c >= 'a' && c <= 'z')) { 
      return true;
    }

    return false;
  }
  
  //是不是在中文范围内，是的话就当做一个独立的词汇
  boolean isChinese(char c) {
  
    // 0x4e00 to 0x9fa5 is the common CJK unified ideograph block.
    if (c >= 0x4e00 && c <= 0x9fa5) {
      return true;
    }

    return false;
  }

  class Bag {
    String content;
    boolean inSeed;

    public Bag() {
    }

    public Bag(String content) {
      this.content = content;
    }

    public Bag(String content, boolean inSeed) {
      this.content = content;
      this.inSeed = inSeed;
    }

    public String getContent() {
      return content;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public Boolean getInSeed() {
      return inSeed;
    }

    public void setInSeed(Boolean inSeed) {
      this.inSeed = inSeed;
    }

  }

}
