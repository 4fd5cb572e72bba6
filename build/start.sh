#!/usr/bin/env bash
# README's start command: builds the app, starts the stand-in API server (stubs/apiserver) on
# port 8080, then starts the app on Robolectric from its launcher SplashActivity
# (src/test/java/de/obrotec/android/start/AppStart.kt), which writes a screenshot of each of the
# five tabs to target/screens/ and prints each path and the texts on screen.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q clean test-compile
mvn -B -q exec:java -Dexec.mainClass=apiserver.ApiServer > target/api-server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 1 120); do
  (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null && break
  sleep 1
done
mvn -B -q surefire:test -Dtest=AppStart
