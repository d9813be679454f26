/*
 * Checks J2eeUtil.validateEnvEntry per type: a valid value gives null, a bad one the J2eeArb
 * message for its type, formatted with that type's range or the value.
 */
package oracle.jdeveloper.xml.j2ee;

import static oracle.jdeveloper.xml.j2ee.J2eeUtil.validateEnvEntry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import oracle.jdevimpl.deploy.res.J2eeArb;

import org.junit.jupiter.api.Test;

/** validateEnvEntry: each type's branch, a valid and a bad value. */
class J2eeUtilTest
{
  @Test
  void integerValue()
  {
    // An Integer that does not parse gets message 38 with the Integer range as its two arguments.
    assertEquals(J2eeArb.format(38, Integer.toString(Integer.MIN_VALUE),
                                Integer.toString(Integer.MAX_VALUE)),
                 validateEnvEntry("java.lang.Integer", "12x"));
    assertNull(validateEnvEntry("java.lang.Integer", "12"));
  }

  @Test
  void otherTypes()
  {
    // A null value is accepted, while a null type gets message 37 whatever the value.
    assertNull(validateEnvEntry("java.lang.Integer", null));
    assertEquals(J2eeArb.getString(37), validateEnvEntry(null, "1"));
    assertNull(validateEnvEntry("java.lang.Boolean", "true"));
    assertNull(validateEnvEntry("java.lang.String", "any"));
    assertNull(validateEnvEntry("java.lang.Byte", "-128"));
    // 128 is one past Byte's maximum, so the range message 40 comes back.
    assertEquals(J2eeArb.format(40, "-128", "127"), validateEnvEntry("java.lang.Byte", "128"));
    assertNull(validateEnvEntry("java.lang.Character", "c"));
    // A Character value must be one character; "cd" is echoed in message 41.
    assertEquals(J2eeArb.format(41, "cd"), validateEnvEntry("java.lang.Character", "cd"));
    assertNull(validateEnvEntry("java.lang.Short", "32767"));
    assertEquals(J2eeArb.format(42, "-32768", "32767"), validateEnvEntry("java.lang.Short", "32768"));
    assertNull(validateEnvEntry("java.lang.Long", "-5"));
    assertEquals(J2eeArb.format(43, Long.toString(Long.MIN_VALUE), Long.toString(Long.MAX_VALUE)),
                 validateEnvEntry("java.lang.Long", "5L"));
    assertNull(validateEnvEntry("java.lang.Float", "1.5"));
    // The Float range is given from Float.MIN_VALUE, the smallest positive float, up to
    // Float.MAX_VALUE.
    assertEquals(J2eeArb.format(44, Float.toString(Float.MIN_VALUE), Float.toString(Float.MAX_VALUE)),
                 validateEnvEntry("java.lang.Float", "one"));
    assertNull(validateEnvEntry("java.lang.Double", "2e3"));
    assertEquals(J2eeArb.format(39, Double.toString(Double.MIN_VALUE), Double.toString(Double.MAX_VALUE)),
                 validateEnvEntry("java.lang.Double", "two"));
    // java.util.Date matches none of the branches and gets message 45.
    assertEquals(J2eeArb.getString(45), validateEnvEntry("java.util.Date", "today"));
  }
}
