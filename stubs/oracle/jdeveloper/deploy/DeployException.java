/*
 * Stand-in for JDeveloper's oracle.jdeveloper.deploy.DeployException: a
 * descriptor that can't be used.
 */
package oracle.jdeveloper.deploy;

public class DeployException extends Exception
{
  public DeployException(String message)
  {
    super(message);
  }
}
