// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a date with a time.
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Immutable here, whereas the library's DatimeEntity has setters for its date and time.
 */
public class DatimeEntity {
    private final DateEntity date;
    private final TimeEntity time;

    public DatimeEntity(DateEntity date, TimeEntity time) {
        this.date = date;
        this.time = time;
    }

    public static DatimeEntity now() {
        return new DatimeEntity(DateEntity.today(), TimeEntity.now());
    }

    /** Now, moved by the given number of years. */
    public static DatimeEntity yearOnFuture(int years) {
        DateEntity d = DateEntity.today();
        return new DatimeEntity(DateEntity.target(d.getYear() + years, d.getMonth(), d.getDay()), TimeEntity.now());
    }

    public DateEntity getDate() { return date; }
    public TimeEntity getTime() { return time; }
}
