package app.qr;

import com.google.zxing.qrcode.detector.FinderPattern;

/**
 * Holds the three finder patterns taken from an array, in array order.
 */
public final class PatternTriple {
  private final FinderPattern first;
  private final FinderPattern second;
  private final FinderPattern third;

  /**
   * Reads only indexes 0 to 2. An array shorter than three throws, and any extra entries are
   * ignored.
   */
  public PatternTriple(FinderPattern[] data) {
    this.first = data[0];
    this.second = data[1];
    this.third = data[2];
  }

  public FinderPattern getFirst() {
    return first;
  }

  public FinderPattern getSecond() {
    return second;
  }

  public FinderPattern getThird() {
    return third;
  }
}
