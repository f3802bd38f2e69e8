/*
 * Highlights matching words in space-separated text by inserting tag tokens, in a plain variant
 * and one that also matches single CJK ideographs. Both split text and seeds on single spaces and
 * compare lowercased, trimmed tokens. A tag opens at the first token of a matching run and closes
 * at the first non-matching token or at the end. Output is joined with spaces, so tags appear as
 * separate words; getFormatList supplies the CJK variant's tokens.
 */
package net.velrelio.component.text;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class Highlighter {
  
  static String regex = "([\u4e00-\u9fa5]+)";

  /**
   * 1.空字符去除!!
   * 2小写化
   * 3.空格去除
   */
  public static String getFormatterText(String text, String preTag, String postTag, String seedWords) {
    Set<String> seeds = Arrays.asList(seedWords.split(" ")).stream().map(t -> t.toLowerCase().trim()).collect(Collectors.toSet());
    List<String> ret = new ArrayList<>();
    boolean in = false;
    List<String> ws = Arrays.asList(text.split(" "));
    for (String w : ws) {
      String k = w.toLowerCase().trim();
      // Consecutive spaces produce empty pieces, which are dropped, so the output has single
      // spaces; text "a B c" with seeds "b c" gives a preTag B c postTag.
      if (k.equals("")) {
        continue;
      }
      if (seeds.contains(k)) {
        if (in == false) {
          ret.add(preTag);
          in = true;
        }
        ret.add(w);
      } else {
        if (in == true) {
          ret.add(postTag);
          in = false;
        }
        ret.add(w);
      }
    }
    if (in == true) {
      ret.add(postTag);
    }
    return String.join(" ", ret);
  }

  /**
   * 1.空字符去除!!
   * 2小写化
   * 3.空格去除
   */
  public static String getFormatterTextCN(String text, String preTag, String postTag, String seedWords) {
    // Despite the names, seeds holds the text tokens and ws the seed tokens. Matching CJK tokens
    // are concatenated in strCNB and non-matching ones in strCN, each flushed as one token when
    // the kind changes; str is non-empty while a non-CJK run is highlighted.
    List<String> seeds = getFormatList(text);
    List<String> ret = new ArrayList<>();
    List<String> ws = getFormatList(seedWords);
    String str = "";
    String strCNB = "";
    String strCN = "";
    // Example: text "我爱java" with seeds "爱 java" gives tokens 我, 爱, java and output 我 preTag 爱
    // postTag preTag java postTag; output words are the lowercased tokens.
    for (String w : seeds) {
      String k = w.toLowerCase().trim();
      if (k.equals("")) {
        continue;
      }
      // The whole token must match, so only tokens made entirely of CJK ideographs take this
      // branch; such a token first closes any open non-CJK highlight.
      if(k.matches(regex)) {
        if (!"".equals(str)) {
          ret.add(postTag);
          str = "";
        }
        if (ws.contains(k)) {
          if (!"".equals(strCN)) {
            ret.add(strCN);
            strCN = "";
          }
          if ("".equals(strCNB)){
            ret.add(preTag);
            strCNB = strCNB + k;
          } else {
            strCNB = strCNB + k;
          }
        } else {
          if (!"".equals(strCNB)) {
            ret.add(strCNB);
            ret.add(postTag);
            strCNB = "";
          }
          strCN = strCN + k;
        }
      } else {
        if (!"".equals(strCNB)) {
          ret.add(strCNB);
          ret.add(postTag);
          strCNB = "";
        }
  
        if (!"".equals(strCN)) {
          ret.add(strCN);
          strCN = "";
        }
        
        if (ws.contains(k)) {
          if ("".equals(str)){
            ret.add(preTag);
            str = str + k;
          }
          ret.add(k);
        } else {
          if (!"".equals(str)) {
            ret.add(postTag);
          }
          ret.add(k);
          str = "";
        }
      }
    }

    if (!"".equals(str)) {
      ret.add(postTag);
    }

    if (!"".equals(strCNB)) {
      ret.add(strCNB);
      ret.add(postTag);
    }
    
    if (!"".equals(strCN)) {
      ret.add(strCN);
    }

    return String.join(" ", ret);
  }

  public static List<String> getFormatList(String text) {
    List<String> ws = Arrays.asList(text.split(" "));
    List<String> formatList = new ArrayList<>();
    for (String w : ws) {
      w = w.toLowerCase().trim();
      // A word is split only when its UTF-8 byte length differs from its char count. Pure ASCII
      // words stay whole.
      if(w.length()==w.getBytes(StandardCharsets.UTF_8).length){ //判断是否有中文字符
        formatList.add(w);
        continue;
      } else {
        String str = "";
        // Each char becomes its own piece; CJK ideographs are emitted singly and the other
        // characters between them rejoin into one token.
        List<String> wl = Arrays.asList(w.split(""));
        for (String s : wl) {
          s = s.toLowerCase().trim();
          if (s.matches(regex)) {
            if (!"".equals(str))
              formatList.add(str);
            formatList.add(s);
            str = "";
          } else {
            str = str + s;
          }
        }
        if (!"".equals(str))
          formatList.add(str);
      }
    }

    return formatList;
  }
}
