package ir.symebex.zabanbaaz4000.global;

import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * GameFunc class: random picks and word look-ups shared by the games.
 *
 */
public class GameFunc {

    /**
     * The consonants the dictation letter buttons may show. The vowels a, e, i, o, u and y have
     * buttons of their own, so they are left out.
     */
    private static final char[] CONSONANTS = "BCDFGHJKLMNPQRSTVWXZ".toCharArray();

    private final Random random = new Random();

    /**
     * Private constructor to avoid instantiation
     */
    private GameFunc() {
    }

    /**
     * Instance
     * @return GameFunc Instance (Singleton)
     */
    public static GameFunc getInstance() {
        return GameFunc.BillPughHolder.INSTANCE;
    }

    /**
     * Holder of the singleton instance
     *
     */
    public static class BillPughHolder {

        /**
         * GameFunc static INSTANCE
         */
        private static final GameFunc INSTANCE = new GameFunc();
    }

    ////////////////////////////////////////////////// Random :

    /**
     * A random number from min to max, both included. The larger bound comes first: RandomNumber(4, 1)
     * gives 1, 2, 3 or 4.
     *
     * @param max
     * @param min
     * @return int
     */
    public int RandomNumber(int max, int min) {
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * A random number from min to max, both included, that is not block.
     *
     * @param max
     * @param min
     * @param block
     * @return int
     */
    public int RandomNumberBlock(int max, int min, int block) {
        return RandomNumberBlock(max, min, new int[]{block});
    }

    /**
     * A random number from min to max, both included, that is none of the blocked values. Values of
     * blocks outside the range are ignored, so callers may fill unused slots with 0. At least one
     * number of the range must stay free.
     *
     * @param max
     * @param min
     * @param blocks
     * @return int
     */
    public int RandomNumberBlock(int max, int min, int[] blocks) {
        List<Integer> free = new ArrayList<>();
        for (int number = min; number <= max; number++) {
            boolean blocked = false;
            for (int block : blocks) {
                if (block == number) {
                    blocked = true;
                    break;
                }
            }
            if (!blocked) {
                free.add(number);
            }
        }
        return free.get(random.nextInt(free.size()));
    }

    /**
     * A random upper-case consonant that is not in blocks. Unset slots of blocks hold '\0' and
     * block nothing.
     *
     * @param blocks letters already on the buttons
     * @return char
     */
    public char RandomAlphabetBlock(char[] blocks) {
        List<Character> free = new ArrayList<>();
        for (char letter : CONSONANTS) {
            boolean blocked = false;
            for (char block : blocks) {
                if (Character.toUpperCase(block) == letter) {
                    blocked = true;
                    break;
                }
            }
            if (!blocked) {
                free.add(letter);
            }
        }
        return free.get(random.nextInt(free.size()));
    }

    ////////////////////////////////////////////////// Words :

    /**
     * The position of text in items, or -1 when it is not there. With repeated texts the first
     * one counts.
     *
     * @param items
     * @param text
     * @return int
     */
    public int getIndexByText(ArrayList<String> items, String text) {
        return items.indexOf(text);
    }

    /**
     * The Persian meaning of a word of a talking example. The word list ties each meaning to the
     * example number and the 1-based position of the word in that example; when no entry has that
     * place, the first entry with the same English word (ignoring case and punctuation) is used.
     *
     * @param words         the lesson's words
     * @param word          the word as split from the example
     * @param exampleNumber 1-based example number
     * @param position      1-based position of the word in the example
     * @return String the meaning, or a note that none was found
     */
    public String searchInWordsList(ArrayList<TalkingWord> words, String word, int exampleNumber, int position) {
        for (TalkingWord talkingWord : words) {
            if (talkingWord.getExample_number() == exampleNumber && talkingWord.getPosition() == position) {
                return talkingWord.getFa();
            }
        }
        String plainWord = word.replaceAll("[^\\p{L}\\p{N}']", "");
        for (TalkingWord talkingWord : words) {
            if (talkingWord.getEn().trim().equalsIgnoreCase(plainWord)) {
                return talkingWord.getFa();
            }
        }
        return "معنی این کلمه پیدا نشد.";
    }
}
