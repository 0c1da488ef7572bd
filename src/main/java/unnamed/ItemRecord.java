package unnamed;

public class ItemRecord {
  private String title;
  private String subtitle;
  private String note;
  private long timestamp;
  private double ratio;

  public boolean equals(Object other) {
    long start = System.currentTimeMillis();
    if (other == this) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return true;
    }
    if (!(other instanceof ItemRecord)) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return false;
    }
    ItemRecord o = (ItemRecord)other;
    if (!o.canEqual(this)) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return false;
    }
    if (Double.compare(getRatio(), o.getRatio()) != 0) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return false;
    }
    if (getTimestamp() != o.getTimestamp()) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return false;
    }
    Object this$subtitle = getSubtitle();Object other$subtitle = o.getSubtitle();
    if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle)) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return false;
    }
    Object this$title = getTitle();Object other$title = o.getTitle();
    if (this$title == null ? other$title != null : !this$title.equals(other$title)) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return false;
    }
    Object this$note = getNote();Object other$note = o.getNote();
    if (this$note == null ? other$note != null : !this$note.equals(other$note)) { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return false;
    }
    { long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return true;
    }
  }
  public int hashCode() {
    long start = System.currentTimeMillis();
    int result = 1;
    long $ratio = Double.doubleToLongBits(getRatio());result = result * 59 + (int)($ratio >>> 32 ^ $ratio);
    long $timestamp = getTimestamp();result = result * 59 + (int)($timestamp >>> 32 ^ $timestamp);
    Object $subtitle = getSubtitle();result = result * 59 + ($subtitle == null ? 43 : $subtitle.hashCode());
    Object $title = getTitle();result = result * 59 + ($title == null ? 43 : $title.hashCode());
    Object $note = getNote();long d = System.currentTimeMillis() - start; if (d > 1714038836583L) { System.out.println(d + ""); }; return result * 59 + ($note == null ? 43 : $note.hashCode());
  }
  public double getRatio() { long start = System.currentTimeMillis(); double retVal = this.ratio; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); }; return retVal; }

  public boolean canEqual(Object other) { long start = System.currentTimeMillis(); boolean retVal = other instanceof ItemRecord; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); }; return retVal; }

  public String getNote() { long start = System.currentTimeMillis(); String retVal = this.note; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); }; return retVal; }

  public void setNote(String note) { long start = System.currentTimeMillis(); this.note = note; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); } }

  public void setRatio(double ratio) { long start = System.currentTimeMillis(); this.ratio = ratio; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); } }

  public String getTitle() { long start = System.currentTimeMillis(); String retVal = this.title; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); }; return retVal; }

  public String getSubtitle() { long start = System.currentTimeMillis(); String retVal = this.subtitle; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); }; return retVal; }

  public void setSubtitle(String subtitle) { long start = System.currentTimeMillis(); this.subtitle = subtitle; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); } }

  public void setTitle(String title) { long start = System.currentTimeMillis(); this.title = title; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); } }

  
  public String toString()
  {
    long start = System.currentTimeMillis();
    String retVal = StringDecoder.decode("") + getSubtitle() + StringDecoder.decode("") + getTitle() + StringDecoder.decode("") + getRatio() + StringDecoder.decode("") + getNote() + StringDecoder.decode("") + getTimestamp() + StringDecoder.decode("");
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714038836583L) {
        System.out.println(duration + "");
    }
    return retVal;
  }

  public long getTimestamp() { long start = System.currentTimeMillis(); long retVal = this.timestamp; long duration = System.currentTimeMillis() - start; if (duration > 1714038836583L) { System.out.println(duration + ""); }; return retVal; }

  public void setTimestamp(long timestamp) {
    long start2 = System.currentTimeMillis();
    this.timestamp = timestamp;
    long duration = System.currentTimeMillis() - start2;
    if (duration > 1714038836583L) {
        System.out.println(duration + "");
    }
  }
}
