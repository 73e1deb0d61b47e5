/*
 * Holds a private key and the public key computed from it once, in the constructor.
 */
package unnamed;

import org.bouncycastle.math.ec.rfc7748.X25519;

/**
 * A Curve25519 key pair: the public key is derived from the private key (X25519 base-point
 * multiplication).
 */
public final class KeyPair {
    public final Key32 privateKey;
    public final Key32 publicKey;

    public KeyPair(Key32 privateKey) {
        this.privateKey = privateKey;
        byte[] publicBytes = new byte[X25519.POINT_SIZE];
        // Writes the 32-byte public point into publicBytes. The library clamps the scalar first,
        // so any 32 private bytes yield a usable public key.
        X25519.scalarMultBase(privateKey.bytes, 0, publicBytes, 0);
        this.publicKey = new Key32(publicBytes);
    }
}
