package oracle.jdeveloper.xml.j2ee;

/**
 * Environment entry made of name, type and value elements. The TYPE_ constants are fully qualified
 * wrapper class names, the expected values of env-entry-type. Since env-entry-value is read and
 * written as a string, turning it into a typed value depends on the class named by env-entry-type.
 */
public interface EnvEntry extends Describable13
{
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_BOOLEAN       = "java.lang.Boolean";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_BYTE          = "java.lang.Byte";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_CHARACTER     = "java.lang.Character";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_STRING        = "java.lang.String";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_SHORT         = "java.lang.Short";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_INTEGER       = "java.lang.Integer";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_LONG          = "java.lang.Long";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_FLOAT         = "java.lang.Float";
  /** Possible value of the {@code getEnvEntryType()} method. */
  String TYPE_DOUBLE        = "java.lang.Double";

  /** @return value of the env-entry-name element */
  String getEnvEntryName();
  /** @param value new value for the env-entry-name element */
  void setEnvEntryName(String value);

  /** @return value of the env-entry-type element */
  String getEnvEntryType();
  /** @param value new value for the env-entry-type element */
  void setEnvEntryType(String value);

  /** @return value of the env-entry-value element */
  String getEnvEntryValue();
  /** @param value new value for the env-entry-value element */
  void setEnvEntryValue(String value);
}
