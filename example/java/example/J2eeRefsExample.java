/*
 * Reads a web.xml through a BindingIO whose binding version is picked from the root element's
 * namespace and whose root is read as a JndiEnvironmentRefsGroup. It then appends env-entries from
 * the arguments that pass validation, plus one fixed ejb-ref and one fixed resource-ref, and
 * writes the document to standard output as UTF-8.
 */
package example;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;
import oracle.jdeveloper.xml.j2ee.J2eeBinding;
import oracle.jdeveloper.xml.j2ee.J2eeUtil;
import oracle.jdeveloper.xml.j2ee.JndiEnvironmentRefsGroup;

import org.w3c.dom.Document;

/**
 * Adds env-entries (name type value triples), an ejb-ref and a resource-ref
 * to a web.xml and prints the result:
 * {@code J2eeRefsExample <web.xml> [name type value]...}
 */
public class J2eeRefsExample
{
  public static void main(String[] args) throws Exception
  {
    BindingIO io = new BindingIO()
    {
      protected XMLBinding getBinding(Document document)
      {
        String ns = document.getDocumentElement().getNamespaceURI();
        // Any other namespace, including none as in a DTD-based web.xml, falls back to the 1.3
        // binding.
        int version = J2eeBinding.J2EE_URI_5.equals(ns) ? J2eeBinding.J2EE_5_0_VERSION :
                      J2eeBinding.J2EE_URI.equals(ns) ? J2eeBinding.J2EE_1_4_VERSION :
                      J2eeBinding.J2EE_1_3_VERSION;
        // the web-app root, bound as the group of its JNDI references
        return new J2eeBinding(version)
        {
          protected Class getRootInterface()
          {
            return JndiEnvironmentRefsGroup.class;
          }
        };
      }
    };
    JndiEnvironmentRefsGroup group =
      (JndiEnvironmentRefsGroup)io.read(new File(args[0]).toURI().toURL());
    // Arguments after the file are taken in triples, and an incomplete trailing triple is ignored.
    // With 6 arguments, i=1 handles 1 to 3, and i=4 stops because 6 is not below 6.
    for (int i = 1; i + 2 < args.length; i += 3)
    {
      // A non-null result is an error message: that entry is reported on standard error and left
      // out.
      String error = J2eeUtil.validateEnvEntry(args[i + 1], args[i + 2]);
      if (error != null)
      {
        System.err.println("skipped " + args[i] + " (" + args[i + 1] + " " +
                           args[i + 2] + "): " + error);
        continue;
      }
      group.addEnvEntry(args[i], args[i + 1], args[i + 2]);
    }
    group.addEjbRef("ejb/Hello", "Session", "demo.HelloHome", "demo.Hello", null);
    group.addResourceRef("jdbc/Demo", "javax.sql.DataSource", "Container");
    Writer out = new OutputStreamWriter(System.out, "UTF-8");
    io.write(out);
    out.write(System.getProperty("line.separator"));
    // The OutputStreamWriter buffers encoded text, so without this flush the output may never
    // reach System.out.
    out.flush();
  }
}
