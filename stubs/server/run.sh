#!/usr/bin/env bash
# Starts the backend stand-in: HTTP on 80 and HTTPS on 443 (needs root or CAP_NET_BIND_SERVICE).
# Usage: stubs/server/run.sh [data-file]   (default stubs/server/sample-app.json). Stop: Ctrl-C, or
#   curl -X POST http://localhost/peticiones/__test/stop
set -e
cd "$(dirname "$0")/../.."
out=target/standin
mkdir -p "$out/classes"
if [ ! -s "$out/classpath.txt" ]; then
    mvn -q dependency:build-classpath -Dmdep.outputFile="$out/classpath.txt" -Dmdep.includeArtifactIds=gson
fi
javac -nowarn -encoding UTF-8 -d "$out/classes" -cp "$(cat "$out/classpath.txt")" stubs/server/java/server/*.java
exec java -cp "$out/classes:$(cat "$out/classpath.txt")" server.Backend "${1:-stubs/server/sample-app.json}"
