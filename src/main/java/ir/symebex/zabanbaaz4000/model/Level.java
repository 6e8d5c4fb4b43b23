/*
 * Serializable holder for one level: ids, star count, option count, type, word, play count, a lock
 * flag, a star id and a book id. Most fields have getter and setter pairs, but playCount and book
 * have getters only, so their values can only come from a constructor.
 */
package ir.symebex.zabanbaaz4000.model;

import java.io.Serializable;

public class Level implements Serializable
{
    private int id, stars, optionCount, type, word, playCount;
    private boolean lock;
    private long star_id, book;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getStars()
    {
        return stars;
    }

    public void setStars(int stars)
    {
        this.stars = stars;
    }

    public int getOptionCount()
    {
        return optionCount;
    }

    public void setOptionCount(int optionCount)
    {
        this.optionCount = optionCount;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getWord()
    {
        return word;
    }

    public void setWord(int word) {
        this.word = word;
    }

    public boolean isLock()
    {
        return lock;
    }

    public void setLock(boolean lock)
    {
        this.lock = lock;
    }

    public long getStar_id()
    {
        return star_id;
    }

    public void setStar_id(long star_id)
    {
        this.star_id = star_id;
    }

    public int getPlayCount() {
        return playCount;
    }

    public long getBook() {
        return book;
    }

    /**
     * Assigns all nine fields in the order of the parameters.
     */
    public Level(int id, int stars, int optionCount, int type, int word, int playCount, boolean lock, long star_id, long book)
    {
        this.id = id;
        this.stars = stars;
        this.optionCount = optionCount;
        this.type = type;
        this.word = word;
        this.playCount = playCount;
        this.lock = lock;
        this.star_id = star_id;
        this.book = book;
    }

    /**
     * Leaves every number at zero and lock false; setters can fill most fields later, but
     * playCount and book stay zero.
     */
    public Level() {}

    /**
     * Shorter form: optionCount, type and word are never assigned here, so they stay zero.
     */
    public Level(int id, int stars, int playCount, boolean lock, long star_id, long book)
    {
        this.id = id;
        this.stars = stars;
        this.star_id = star_id;
        this.playCount = playCount;
        this.lock = lock;
        this.book = book;
    }
}
