#!/usr/bin/env bash
# Starts the program: the stub server from stubs/ on 127.0.0.1, then the app from its launcher
# (InitActivity) under Robolectric, following each screen it reaches (printed, PNGs in target/screens).
# Usage: bash tools/start.sh [seconds to keep following, default 20]
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8610}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/test-classes:target/classes:$(cat target/cp.txt)" stubserver.StubServer "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
sleep 1
mvn -B -q surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dds.server="http://127.0.0.1:$PORT/" -Dlaunch.seconds="${1:-20}" -DtrimStackTrace=false \
  -Dsurefire.useFile=false -DredirectTestOutputToFile=false
