/*
 * Rebuilds a peer's certificate chain from the leaf upward. Each step prefers an issuer found in
 * the trust root index and otherwise takes a signer from the remaining presented certificates.
 * isIssuedBy decides each link by matching issuer and subject names and then verifying the
 * signature. The walk ends at a self-signed trusted certificate, or at a dead end once a trusted
 * certificate has been reached; otherwise it throws SSLPeerUnverifiedException.
 */
package app.net.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The first certificate is taken as the leaf; an empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;
        // Walk up the issuers until a self-signed trusted certificate is reached
        for(int step = 0; step < 9; ++step) {
            // Each step extends the result from its last element by at most one certificate, so
            // nine steps without reaching a self-signed root end in the "too long" exception.
            X509Certificate toVerify = (X509Certificate)result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // A lone leaf that is itself the trusted certificate is not added a second time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // Only a self-signed root ends the walk; an indexed intermediate sets the flag,
                // and the next step looks up its own issuer.
                if (isIssuedBy(trustedCert, trustedCert)) {
                    return result;
                }

                foundTrustedCertificate = true;
            } else {
                // Example: for presented [leaf, intermediate] with the root indexed, step 0 finds
                // no indexed issuer for the leaf and takes the intermediate from the queue. Step 1
                // finds the root, adds it and returns [leaf, intermediate, root].
                Iterator<Certificate> iterator = queue.iterator();

                X509Certificate signingCert;
                do {
                    if (!iterator.hasNext()) {
                        if (!foundTrustedCertificate) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                        }
                        return result;
                    }

                    signingCert = (X509Certificate)iterator.next();
                } while(!isIssuedBy(toVerify, signingCert));

                // Removing the signer from the queue stops it from being matched again on a later
                // step.
                iterator.remove();
                result.add(signingCert);
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    public final boolean isIssuedBy(X509Certificate toVerify, X509Certificate signingCert) {
        // Comparing names first skips the signature check for certificates whose subject cannot be
        // the issuer.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        } else {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // Two cleaners are equal when their trust root indexes are equal, which matches
            // hashCode.
            return !(other instanceof CertificateChainCleaner) ? false : ((CertificateChainCleaner)other).trustRootIndex.equals(this.trustRootIndex);
        }
    }

    @Override
    public int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
