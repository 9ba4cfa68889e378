/*
 * Calls the concordancer and the Chinese tokeniser directly, without any window.
 */
package elbeto.concordance;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import elbeto.tokenisers.ChineseTokeniser;

public class ConcordanceLibraryTest {

    private static String pad(String left) {
        return String.format("%50s", left);
    }

    @Test
    public void concordancesAndSortsByAContextWord() {
        MultiLingualConcordancer concordancer = new MultiLingualConcordancer("");
        // A newline in the text counts as a space, and each left context is right-aligned to 50
        // characters.
        assertEquals(pad("zz") + "\tbc\tyy be xx\n" + pad("zz bc yy") + "\tbe\txx\n",
                concordancer.getConcordance("b.", "zz bc\n yy be xx"));
        Vector lines = concordancer.getConcorVector("English", false, "b.", "zz bc yy be xx");
        // sort(1, true) puts the line whose right context starts with "xx" first; sort(1, false)
        // gives the other order.
        assertEquals(pad("zz bc yy") + "\tbe\txx\n" + pad("zz") + "\tbc\tyy be xx\n", concordancer.sort(1, true, lines));
        assertEquals(pad("zz") + "\tbc\tyy be xx\n" + pad("zz bc yy") + "\tbe\txx\n", concordancer.sort(1, false, lines));
    }

    @Test
    public void tokenisesChineseByTheLongestLexiconWord() {
        ChineseTokeniser tokeniser = new ChineseTokeniser("");
        assertEquals("我们 是 学生 ， 他们 喜欢 学习 中文 。\n", tokeniser.tokeniseText("我们是学生，他们喜欢学习中文。"));
        tokeniser.useCjkSpace(true);
        // characters that are no lexicon word stay joined
        assertEquals("他们\u3000喜欢\u3000猫狗\n", tokeniser.tokeniseText("他们喜欢猫狗"));
    }
}
