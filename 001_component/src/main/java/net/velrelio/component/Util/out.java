/*
 * Console helpers that print any object to standard output, standard error, both, or neither; each
 * one-argument form delegates to the three-flag sout.
 */
package net.velrelio.component.Util;

public class out {
    /**
     * 控制台输出
     * @param content：输出内容
     * @param out2Standard：输出到标准控制台（true：输出；false：不输出）
     * @param out2Error：输出到错误控制台（true：输出；false：不输出）
     */
    public static void sout(Object content,Boolean out2Standard,Boolean out2Error){
        // The Boolean flags are unboxed, so null throws NullPointerException.
        if(out2Standard){
            System.out.println(content);
        }
        if(out2Error){
            System.err.println(content);
        }
    }

    /**
     * 标准控制台输出
     * @param content：输出内容
     */
    public static void sout(Object content){
        sout(content,true,false);
    }

    /**
     * 错误控制台输出
     * @param content：输出内容
     */
    public static void soutError(Object content){
        sout(content,false,true);
    }

    /**
     * 双控台输出
     * @param content：输出内容
     */
    public static void sout2(Object content){
        // Writes to standard output first, then standard error.
        sout(content,true,true);
    }
}
