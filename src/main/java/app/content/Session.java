/*
 * Holds one server account's connection details and turns them into API request URLs. Equality is
 * by value over all five fields. baseUrl drops the port when it is the default for http or https,
 * and buildApiUrl appends the URL-encoded credentials plus an optional action and extra query
 * text.
 */
package app.content;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class Session {
    public final String host;
    public final String port;
    public final String protocol;
    public final String username;
    public final String password;
    /**
     * Only the credentials are null-checked; host, port and protocol are stored exactly as given.
     */
    public Session(String host, String port, String protocol, String usuario, String clave) {
        Intrinsics.checkNotNullParameter(usuario, "usuario");
        Intrinsics.checkNotNullParameter(clave, "clave");
        this.host = host;
        this.port = port;
        this.protocol = protocol;
        this.username = usuario;
        this.password = clave;
    }

    // El bit 0 de flags indica que se usa la acción por defecto (ninguna).
    public static String apiUrlFor(Session session, String action, int flags) throws UnsupportedEncodingException {
        // For example, flags 3 has bit 0 set, so no action parameter is added, while flags 2 keeps
        // the action and adds "&action=" plus its name.
        return session.buildApiUrl((flags & 1) != 0 ? null : action, "");
    }

    public final String buildApiUrl(String action, String extra) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(extra, "extra");
        // Credentials are encoded as UTF-8 form values so that characters such as '&' or spaces
        // cannot break the query string.
        String encodedUser = URLEncoder.encode(this.username, "UTF-8");
        String encodedPassword = URLEncoder.encode(this.password, "UTF-8");
        // A null action adds nothing. extra is passed on verbatim after it, so callers must
        // include its leading '&'.
        String actionParam = action != null ? "&action=".concat(action) : "";
        return Strings.joinWith(new StringBuilder().append(baseUrl()).append("/player_api.php?username=").append(encodedUser).append("&password=").append(encodedPassword), actionParam, extra);
    }

    public final String baseUrl() {
        String protocol = this.protocol;
        boolean isHttp = Intrinsics.areEqual(protocol, "http");
        String host = this.host;
        String port = this.port;
        if ((isHttp && Intrinsics.areEqual(port, "80")) || (Intrinsics.areEqual(protocol, "https") && Intrinsics.areEqual(port, "443"))) {
            return protocol + "://" + host;
        }
        return protocol + "://" + host + ":" + port;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session other = (Session) obj;
        String otherHost = other.host;
        if (!Intrinsics.areEqual(this.host, otherHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.port, other.port)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.protocol, other.protocol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, other.password)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in the same five fields that equals compares, host first and password last.
        int combined = Strings.hashCombine(Strings.hashCombine(Strings.hashCombine(this.host.hashCode() * 31, 31, this.port), 31, this.protocol), 31, this.username);
        return this.password.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return Strings.joinWith(new StringBuilder("Sesion(host=").append(this.host).append(", puerto=").append(this.port).append(", protocolo=").append(this.protocol).append(", usuario=").append(this.username).append(", clave="), this.password, ")");
    }
}
