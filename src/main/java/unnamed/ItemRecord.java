/*
 * Mutable holder for a title, subtitle, note, timestamp and ratio, with equals and hashCode that
 * compare the same five fields, so equal records always hash alike. equals also asks the other
 * object's canEqual, so a subclass that narrows canEqual can refuse equality with plain ItemRecord
 * objects and keep the relation symmetric.
 */
package unnamed;

public class ItemRecord {
  private String title;
  private String subtitle;
  private String note;
  private long timestamp;
  private double ratio;

  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemRecord)) return false;
    ItemRecord o = (ItemRecord)other;
    if (!o.canEqual(this)) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // doubleToLongBits in hashCode.
    if (Double.compare(getRatio(), o.getRatio()) != 0) return false;
    if (getTimestamp() != o.getTimestamp()) return false;
    Object this$subtitle = getSubtitle();Object other$subtitle = o.getSubtitle();
    // Null-safe: two nulls are equal, and one null against a value is not.
    if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) return false;
    Object this$title = getTitle();Object other$title = o.getTitle();
    if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
    Object this$note = getNote();Object other$note = o.getNote();
    if (this$note == null ? other$note != null : !this$note.equals(other$note)) return false;
    return true;
  }
  public int hashCode() {
    int result = 1;
    // Each field is folded in with multiplier 59. A 64-bit value becomes an int by XOR of its high
    // and low halves, e.g. timestamp 0x100000002 gives 1 ^ 2 = 3.
    long $ratio = Double.doubleToLongBits(getRatio());result = result * 59 + (int)($ratio >>> 32 ^ $ratio);
    long $timestamp = getTimestamp();result = result * 59 + (int)($timestamp >>> 32 ^ $timestamp);
    // A null field adds the constant 43, so a null still changes the hash.
    Object $subtitle = getSubtitle();result = result * 59 + ($subtitle == null ? 43 : $subtitle.hashCode());
    Object $title = getTitle();result = result * 59 + ($title == null ? 43 : $title.hashCode());
    Object $note = getNote();return result * 59 + ($note == null ? 43 : $note.hashCode());
  }
  public double getRatio() { return this.ratio; }

  public boolean canEqual(Object other) { return other instanceof ItemRecord; }

  public String getNote() { return this.note; }

  public void setNote(String note) { this.note = note; }

  public void setRatio(double ratio) { this.ratio = ratio; }

  public String getTitle() { return this.title; }

  public String getSubtitle() { return this.subtitle; }

  public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

  public void setTitle(String title) { this.title = title; }

  
  public String toString()
  {
    // Field values are joined with fixed StringDecoder pieces; a null string field prints as null.
    return StringDecoder.decode("") + getSubtitle() + StringDecoder.decode("") + getTitle() + StringDecoder.decode("") + getRatio() + StringDecoder.decode("") + getNote() + StringDecoder.decode("") + getTimestamp() + StringDecoder.decode("");
  }

  public long getTimestamp() { return this.timestamp; }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
