// Plain stand-in (not a rebuild) of the camera on the LAN: its XML API (GET /action/get?subject=…,
// POST /action/set?subject=… with a <request>) on 127.0.0.1, Basic auth by the camera's current
// user, state in memory seeded from stubs/camera/camera.xml. A get answers <response> with what the
// subject holds; a set keeps what it was sent (user: the new password; wifi: the camera joins that
// network; diskfmt: the card is emptied).
package camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CameraServer {

    private static final String SEED = "stubs/camera/camera.xml";
    private static final String USER = "user&do=modify", DISK = "diskinfo&id=0", NETSTAT = "netstat&adapter=1";

    /** Subject (the query after "subject=") → the element whose children a get answers or a set was sent. */
    private final Map<String, Element> state = new HashMap<>();
    private final HttpServer server;

    public static void main(String[] args) throws Exception {
        CameraServer camera = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Camera stand-in on http://127.0.0.1:" + camera.port() + " (run the app with -Dzalvirex.camera.port=" + camera.port() + ")");
    }

    /** Port 0 takes a free one (see port()). */
    public static CameraServer start(int port) throws Exception {
        return new CameraServer(port);
    }

    private CameraServer(int port) throws Exception {
        NodeList seeded;
        try (InputStream in = new FileInputStream(SEED)) {
            seeded = parse(in).getElementsByTagName("state");
        }
        for (int i = 0; i < seeded.getLength(); i++) {
            state.put(((Element) seeded.item(i)).getAttribute("subject"), (Element) seeded.item(i));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/action/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The text of the first tag in what the subject holds (e.g. "user&do=modify", "password"), or null. */
    public synchronized String text(String subject, String tag) {
        Element found = state.containsKey(subject) ? first(state.get(subject), tag) : null;
        return found == null ? null : found.getTextContent();
    }

    /** The camera's current password, decoded. */
    public synchronized String password() {
        return new String(Base64.getMimeDecoder().decode(text(USER, "password")), StandardCharsets.UTF_8);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String subject = query == null ? "" : query.replaceFirst("^subject=", "");
        String path = exchange.getRequestURI().getPath();
        String answer = "";
        int code = 200;
        try {
            if (!authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"camera\"");
                code = 401;
            } else if (path.equals("/action/get") && state.containsKey(subject)) {
                answer = "<response>" + children(state.get(subject)) + "</response>";
            } else if (path.equals("/action/set") && "POST".equals(exchange.getRequestMethod())) {
                set(subject, parse(exchange.getRequestBody()));
            } else {
                code = 404;
            }
        } catch (Exception e) {
            code = 400;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private boolean authorized(String header) {
        if (header == null || !header.startsWith("Basic ")) return false;
        String given = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        return given.equals(text(USER, "name") + ":" + password());
    }

    private void set(String subject, Element request) {
        state.put(subject, request);
        if (subject.equals("wifi")) {
            Element wifiap = first(state.get(NETSTAT), "wifiap");
            for (Node sent = first(request, "wifi").getFirstChild(); sent != null; sent = sent.getNextSibling()) {
                if (sent instanceof Element) put(wifiap, sent.getNodeName(), sent.getTextContent());
            }
            put(state.get(NETSTAT), "link", "1");
        } else if (subject.equals("diskfmt")) {
            put(state.get(DISK), "free", text(DISK, "size"));
        }
    }

    private static void put(Element parent, String tag, String value) {
        Element found = first(parent, tag);
        if (found == null) found = (Element) parent.appendChild(parent.getOwnerDocument().createElement(tag));
        found.setTextContent(value);
    }

    private static Element first(Element parent, String tag) {
        return (Element) parent.getElementsByTagName(tag).item(0);
    }

    private static Element parse(InputStream in) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    }

    private static String children(Element parent) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            transformer.transform(new DOMSource(child), new StreamResult(out));
        }
        return out.toString("UTF-8");
    }
}
