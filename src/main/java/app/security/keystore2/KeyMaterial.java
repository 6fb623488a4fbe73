/*
 * Mutable pair of a private key entry and a secret key, both null until assigned.
 */
package app.security.keystore2;

import java.security.KeyStore;

import javax.crypto.SecretKey;

public final class KeyMaterial {
    public KeyStore.PrivateKeyEntry privateKeyEntry;
    public SecretKey secretKey;
}
