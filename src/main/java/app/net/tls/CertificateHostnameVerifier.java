package app.net.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.util.NetUtils;

/**
 * Verifies a hostname against the subject alternative names of the peer certificate.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {

    /**
     * The class has no state, so one shared instance serves all callers.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            final Certificate[] certificates = session.getPeerCertificates();
            // Only the leaf, the first peer certificate, is checked. Any SSLException, including
            // an unverified peer, returns false.
            return verifyCertificate(hostname, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    /**
     * Returns the IP address and DNS subject alternative names of the certificate.
     *
     * @param certificate The certificate from which to extract the names
     * @return IP address names followed by DNS names
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        // In X.509 GeneralName numbering, type 7 is iPAddress and type 2 is dNSName.
        List<String> ipNames = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        List<String> names = new ArrayList<>(ipNames.size() + dnsNames.size());
        names.addAll(ipNames);
        names.addAll(dnsNames);
        return names;
    }

    /**
     * Returns the subject alternative names of the specified type from an X509Certificate.
     * Returns an empty list if there aren't any or the certificate can't be parsed.
     *
     * @param certificate The certificate from which to extract the names
     * @param type        The type of subject alternative names to extract
     * @return Subject alternative names of the given type
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> entries = certificate.getSubjectAlternativeNames();
            if (entries == null) {
                return Collections.emptyList();
            }
            for (List<?> entry : entries) {
                // Each entry is a list of an Integer type and a value; shorter or null entries are
                // skipped.
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType != type) {
                    continue;
                }
                // For types 2 and 7 the value is a String.
                String altName = (String) entry.get(1);
                if (altName != null) {
                    names.add(altName);
                }
            }
            return names;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Returns true iff {@code hostname} is verified by {@code certificate}.
     */
    public boolean verifyCertificate(String hostname, X509Certificate certificate) {
        boolean result;
        // IP-literal hostnames match only IP entries, and other hostnames match only DNS entries.
        // The subject common name is never consulted.
        if (NetUtils.isIpAddress(hostname)) {
            result = verifyIpAddress(hostname, certificate);
        } else {
            result = verifyDnsNames(hostname, certificate);
        }
        return result;
    }

    /**
     * Returns true iff hostname matches the given certificate name.
     *
     * @param hostname        The hostname to check
     * @param certificateName The hostname that the certificate is issued for
     */
    public boolean matchesHostname(String hostname, String certificateName) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".") || hostname.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        if (certificateName == null || certificateName.length() == 0 || certificateName.startsWith(".") || certificateName.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        // Both names are made absolute with a trailing dot, so "a.com" and "a.com." compare equal.
        if (!hostname.endsWith(".")) {
            hostname += '.';
        }
        if (!certificateName.endsWith(".")) {
            certificateName += '.';
        }
        // Only the certificate name is lowercased here. verifyDnsNames lowercases the hostname
        // first, so a direct caller must pass it lowercased.
        certificateName = certificateName.toLowerCase(Locale.US);
        if (!certificateName.contains("*")) {
            return hostname.equals(certificateName);
        }
        // Wildcard can occur in only the left-most subdomain.
        boolean match = (certificateName.startsWith("*.") && certificateName.indexOf('*', 1) == -1 && hostname.length() >= certificateName.length()
                && !"*.".equals(certificateName));
        if (!match) {
            return false;
        }
        String suffix = certificateName.substring(1);
        if (!hostname.endsWith(suffix)) {
            return false; // Hostname doesn't end in certificate's suffix.
        }
        int suffixStartIdx = hostname.length() - suffix.length();
        // With "*.example.com." the suffix is ".example.com.". For "a.example.com." only "a"
        // precedes it, which has no dot, so it matches. For "a.b.example.com." the part "a.b" has
        // a dot, so it is rejected.
        if (suffixStartIdx > 0 && hostname.lastIndexOf('.', suffixStartIdx - 1) != -1) {
            return false; // Wildcard must not span more than one label
        }
        return true; // Hostname matches the wildcard domain name
    }

    public final boolean verifyDnsNames(String hostname, X509Certificate certificate) {
        boolean success = false;
        // The hostname is lowercased once; the first matching DNS name wins.
        hostname = hostname.toLowerCase(Locale.US);
        List<String> altNames = getSubjectAltNamesOfType(certificate, 2);
        for (String altName : altNames) {
            if (matchesHostname(hostname, altName)) {
                success = true;
                break;
            }
        }
        return success;
    }

    public final boolean verifyIpAddress(String hostname, X509Certificate certificate) {
        List<String> altNames = getSubjectAltNamesOfType(certificate, 7);
        final int length = altNames.size();
        for (int i = 0; i < length; i++) {
            String altName = altNames.get(i);
            // The comparison is textual and case-insensitive, so IPv6 hex digits match in either
            // case.
            if (hostname.equalsIgnoreCase(altName)) {
                return true;
            }
        }
        return false;
    }

}
