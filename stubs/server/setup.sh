#!/bin/bash
# Local server setup (stubs/server): makes in <workDir> the server's key store (server.p12, a
# self-signed certificate for every host the app names), the client's trust store (trust.p12)
# and a hosts file mapping those names to this machine. The two stores are made once per machine
# in $HOME/.cache/stubserver and copied, so that every build dir trusts whichever StubServer holds
# the ports. Idempotent and quick once made.
set -e
dir=${1:?usage: setup.sh <workDir>}
names="api.example recipe-api.example service.switch.example update.example"
keys=$HOME/.cache/stubserver
mkdir -p "$dir" "$keys"
if [ ! -s "$keys/server.p12" ] || [ ! -s "$keys/trust.p12" ]; then
    rm -f "$keys"/server.p12 "$keys"/trust.p12 "$keys"/server.crt
    san=$(printf 'dns:%s,' $names)
    keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=api.example" -ext "SAN=${san%,}" \
        -storetype PKCS12 -keystore "$keys/server.p12" -storepass changeit -keypass changeit
    keytool -exportcert -alias stubserver -keystore "$keys/server.p12" -storepass changeit \
        -rfc -file "$keys/server.crt"
    keytool -importcert -noprompt -alias stubserver -file "$keys/server.crt" \
        -storetype PKCS12 -keystore "$keys/trust.p12" -storepass changeit
fi
cp -u "$keys"/server.p12 "$keys"/trust.p12 "$keys"/server.crt "$dir"/
echo "127.0.0.1 localhost $names" > "$dir/hosts"
