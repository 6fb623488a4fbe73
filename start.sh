#!/usr/bin/env bash
# Starts the app under Robolectric as a phone's launcher does, against the backend stand-in,
# and prints the texts on each screen and writes its screenshot (target/screens/screen-N.png).
# Usage: [BACKEND=stopped] bash start.sh ["STEP;STEP;..."], a step being tap:TEXT, type:FIELD=VALUE,
# swipe, back, wait:MILLIS, restart, link[:URI], backend:stop, backend:start, lock:MAC, token:TOKEN, push:AUTHOR=TEXT
# or notification:TEXT (see src/test/.../StartApp.kt).
set -euo pipefail
cd "$(dirname "$0")"
bash build.sh test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.output=false \
  -Dsteps="${1:-}" -Dbackend="${BACKEND:-running}" -Dscreens="$PWD/target/screens"
